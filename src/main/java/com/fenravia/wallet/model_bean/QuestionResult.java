/*
 * Serializable list of question records: Message holds total, errorCode and an array of Rows, each
 * with QUESTIONNAME, QUESTIONTYPE, ANSWER and CUSTOMERID. Every nested class implements
 * Serializable, which the non-static inner classes need because each carries a reference to its
 * enclosing instance.
 */
package com.fenravia.wallet.model_bean;

import java.io.Serializable;
import java.util.Arrays;

public class QuestionResult implements Serializable {

    public Message message;

    @Override
    public String toString() {
        return "QuestionResult{" +
                "message=" + message +
                '}';
    }

    public class Message implements Serializable {

        public String total;
        public String errorCode;
        /**
         * An array rather than a single Rows; Arrays.toString prints "null" when it is absent and
         * "[]" when it is empty.
         */
        public Rows[] rows;

        @Override
        public String toString() {
            return "Message{" +
                    "total='" + total + '\'' +
                    ", errorCode='" + errorCode + '\'' +
                    ", rows=" + Arrays.toString(rows) +
                    '}';
        }

        public class Rows implements Serializable {

            public String QUESTIONNAME;
            public String QUESTIONTYPE;
            public String ANSWER;
            public String CUSTOMERID;

            @Override
            public String toString() {
                // ANSWER is included in the printed text, so any log of this object shows the
                // answers.
                return "Rows{" +
                        "QUESTIONNAME='" + QUESTIONNAME + '\'' +
                        ", QUESTIONTYPE='" + QUESTIONTYPE + '\'' +
                        ", ANSWER='" + ANSWER + '\'' +
                        ", CUSTOMERID='" + CUSTOMERID + '\'' +
                        '}';
            }
        }
    }
}
