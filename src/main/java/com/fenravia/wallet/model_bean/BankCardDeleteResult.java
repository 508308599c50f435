/*
 * Wraps one Message with errorMsg, errorCode, total, messcode and sessionId strings, plus a Rows
 * object whose class declares no fields.
 */
package com.fenravia.wallet.model_bean;

public class BankCardDeleteResult {

    public Message message;

    public class Message {
        public String errorMsg;

        public String errorCode;

        public String total;
        public Rows rows;
        public String messcode;
        public String sessionId;

        public class Rows {}
    }
}
