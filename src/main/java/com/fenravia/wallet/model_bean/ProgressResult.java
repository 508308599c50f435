/*
 * Wraps a Message of status strings whose Rows holds CUSTOMERID and STATUS. Only the outer class
 * overrides toString, so message and rows print via Object.toString as class name and hash.
 */
package com.fenravia.wallet.model_bean;

public class ProgressResult {

    public Message message;
    public String messcode;
    public String sessionId;

    @Override
    public String toString() {
        return "ProgressResult{" +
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

        /**
         * Inner class of Message, so an instance needs an enclosing Message.
         */
        public class Rows {

            public String CUSTOMERID;
            public String STATUS;
        }
    }
}
