/*
 * Credit response holder whose single rows object has amount, frozen, surplus and ID number
 * strings; messcode and sessionId occur at both levels.
 */
package com.fenravia.wallet.entity;

public class CreditResult {

    public Message message;
    public String messcode;
    public String sessionId;

    public class Message {

        public String total;
        public Rows rows;
        public String errorCode;
        public String errorMsg;
        public String messcode;
        public String sessionId;

        public class Rows {

            public String CREDITAMOUNT;
            public String FROZEN;
            public String IDCARDNUM;
            public String SURPLUS;
        }
    }
}
