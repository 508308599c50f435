/*
 * Wraps one Message holding errorMsg, errorCode, total, messcode and sessionId as plain strings;
 * its nested Rows declares no fields.
 */
package com.fenravia.wallet.model_bean;

public class AddBankCardResult {

    public Message message;

    public class Message {

        public String errorMsg;
        public String errorCode;
        public String total;
        public String messcode;
        public String sessionId;

        public class Rows {}
    }
}
