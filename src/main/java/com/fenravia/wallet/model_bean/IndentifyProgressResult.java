/*
 * Wraps a Message whose Rows holds CUSTOMERID and STATUS strings, with messcode and sessionId on
 * the outer object.
 */
package com.fenravia.wallet.model_bean;

public class IndentifyProgressResult {

    public Message message;
    public String messcode;
    public String sessionId;

    @Override
    public String toString() {
        // Message declares no toString, so the message part of this text shows Object's default
        // class name and hash rather than its fields.
        return "IndentifyProgressResult{" +
                "message=" + message +
                ", messcode='" + messcode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }

    public class Message {

        public String errorMsg;
        public String errorCode;
        public String total;
        public Rows rows;

        public class Rows {

            public String CUSTOMERID;
            public String STATUS;
        }
    }
}
