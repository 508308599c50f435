/*
 * Status wrapper whose Message carries an array of Rows, each holding only a CUSTOMERID. toString
 * nests from the outer object through Message to each row, for example
 * rows=[Rows{CUSTOMERID='42'}].
 */
package com.fenravia.wallet.model_bean;

import java.util.Arrays;

public class RegisterResult {

    public Message message;
    public String messcode;
    public String sessionId;

    @Override
    public String toString() {
        return "RegisterResult{" +
                "message=" + message +
                ", messcode='" + messcode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }

    public class Message {

        public String total;
        public String errorCode;
        public String errorMsg;
        /**
         * Arrays.toString prints "null" if the array is absent and "[]" if it is empty, so both
         * cases print without error.
         */
        public Rows[] rows;

        @Override
        public String toString() {
            return "Message{" +
                    "total='" + total + '\'' +
                    ", errorCode='" + errorCode + '\'' +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", rows=" + Arrays.toString(rows) +
                    '}';
        }

        /**
         * Non-static inner class of Message, so building one directly needs an enclosing instance,
         * as in message.new Rows().
         */
        public class Rows {

            public String CUSTOMERID;

            @Override
            public String toString() {
                return "Rows{" +
                        "CUSTOMERID='" + CUSTOMERID + '\'' +
                        '}';
            }
        }
    }
}
