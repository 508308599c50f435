/*
 * Holds a result made of a message code, a session id and a nested Message, whose Rows carry an
 * integer messageCode and a credit amount as text. The toString methods nest, so printing the
 * outer object also prints the Message and Rows inside it.
 */
package com.fenravia.wallet.entity;

public class IdentifyResult {
    public Message message;
    public String messcode;
    public String sessionId;

    @Override
    public String toString() {
        return "IdentifyResult{" +
                "message=" + message +
                ", messcode='" + messcode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }

    public class Message {
        public String total;
        public String errorCode;
        public String errorMsg;
        public Rows rows;

        @Override
        public String toString() {
            return "Message{" +
                    "total='" + total + '\'' +
                    ", errorCode='" + errorCode + '\'' +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", rows=" + rows +
                    '}';
        }

        public class Rows {
            /**
             * This is the only numeric field in the tree. It is an Integer rather than an int, so
             * it stays null when no value is set.
             */
            public Integer messageCode;
            public String creditAmount;

            @Override
            public String toString() {
                return "Rows{" +
                        "messageCode=" + messageCode +
                        ", creditAmount=" + creditAmount +
                        '}';
            }
        }
    }
}
