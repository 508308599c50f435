/*
 * Wraps a Message whose Rows holds messageCode and creditAmount as Integer, with messcode and
 * sessionId on the outer object. toString chains from the outer class through Message to Rows.
 */
package com.fenravia.wallet.model_bean;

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
        /**
         * A null rows prints as "null" in Message.toString.
         */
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
             * Boxed Integer fields stay null when no value was set, and unboxing such a null into
             * an int throws NullPointerException.
             */
            public Integer messageCode;
            public Integer creditAmount;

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
