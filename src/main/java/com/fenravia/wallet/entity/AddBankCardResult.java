/*
 * Holds a response envelope whose message has total, code, session and error strings; the nested
 * Rows has no fields.
 */
package com.fenravia.wallet.entity;

public class AddBankCardResult {

    public Message message;

    public class Message {

        public String total;
        public String messcode;
        public String errorCode;
        public String sessionId;
        public String errorMsg;

        public class Rows {
        }
    }
}
