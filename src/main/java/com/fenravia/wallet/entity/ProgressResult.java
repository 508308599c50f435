/*
 * Holds a progress result with a message code, a session id and a Message whose single Rows
 * carries a customer id and a status as text. None of the classes overrides toString.
 */
package com.fenravia.wallet.entity;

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

        public class Rows {
            public String CUSTOMERID;//用户信息表中用户标识
            public String STATUS;//工作信息标识
        }
    }
}
