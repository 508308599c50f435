/*
 * Status-only result: Message carries total, errorCode and errorMsg, its Rows declares no fields,
 * and no class overrides toString.
 */
package com.fenravia.wallet.model_bean;

public class TradePswResult {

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
