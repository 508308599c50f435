/*
 * Status-only result: Rows declares no fields and nothing overrides toString, so only messcode,
 * sessionId and the Message status strings carry data.
 */
package com.fenravia.wallet.model_bean;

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
