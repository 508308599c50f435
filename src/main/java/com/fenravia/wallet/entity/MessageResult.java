/*
 * Holds a result with a message code, a session id and a Message whose single Rows carries a
 * signature notice code. Each class overrides toString, so printing the outer object shows the
 * nested fields inline.
 */
package com.fenravia.wallet.entity;

public class MessageResult {
    public Message message;
    public String messcode;
    public String sessionId;

    @Override
    public String toString() {
        return "MessageResult{" +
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

        /**
         * Rows has one field, SIGNCODE. It is a non-static inner class, so each instance needs an
         * enclosing Message.
         */
        public class Rows {
            //签名通知编号
            public String SIGNCODE;

            @Override
            public String toString() {
                return "Rows{" +
                        "SIGNCODE='" + SIGNCODE + '\'' +
                        '}';
            }
        }
    }
}
