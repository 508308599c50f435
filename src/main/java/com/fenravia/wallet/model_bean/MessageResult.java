/*
 * Carries only status: top-level messcode and sessionId plus a Message with total, errorCode and
 * errorMsg. Its Rows type declares no fields, so no row content can be held.
 */
package com.fenravia.wallet.model_bean;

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
         * With no toString of its own, a non-null rows prints through Object.toString as class
         * name and hash.
         */
        public class Rows {
        }
    }
}
