/*
 * Holds a list of knowledge questions: a Message with a total and an error code, and an array of
 * Rows, each with question name, type, answer and customer id. All three classes are Serializable,
 * so the result can be passed as a whole.
 */
package com.fenravia.wallet.entity;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 知识题
 */

public class QuestionResult implements Serializable{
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
         * rows is an array, unlike the single Rows in most result classes here, so one result can
         * carry many questions. toString prints null if it was never set.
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
