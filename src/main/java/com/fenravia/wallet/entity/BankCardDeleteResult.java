/*
 * Response envelope holder: total, code, session and error strings plus a rows object with no
 * fields.
 */
package com.fenravia.wallet.entity;

public class BankCardDeleteResult {

    public Message message;

    public class Message {

        public String total;
        public Rows rows;
        public String messcode;
        public String errorCode;
        public String sessionId;
        public String errorMsg;

        public class Rows {
        }
    }
}
