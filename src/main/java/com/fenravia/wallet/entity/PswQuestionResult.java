/*
 * Holds a message code, a session id and error fields. Its Rows class has no fields, so rows
 * carries no data.
 */
package com.fenravia.wallet.entity;

public class PswQuestionResult {
    public Message message;
    public String messcode;
    public String sessionId;

    public class Message {
        public String total;
        public String errorCode;
        public String errorMsg;

        public Rows rows;

        public class Rows {

        }
    }
}
