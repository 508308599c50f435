/*
 * Holds a progress result: a message code, a session id and a nested Message whose Rows carry a
 * customer id and a status, both as text. Only the outer class overrides toString, so Message and
 * Rows print in Object's default form.
 */
package com.fenravia.wallet.entity;

public class IndentifyProgressResult {
    public Message message;
    public String messcode;
    public String sessionId;

    @Override
    public String toString() {
        return "IndentifyProgressResult{" +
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

        public class Rows {
            public String CUSTOMERID;//用户标识
            public String STATUS;//认证状态

        }
    }
}
