/*
 * Wraps a Message whose one Rows holds FROZEN, IDCARDNUM, SURPLUS and CREDITAMOUNT strings;
 * messcode and sessionId exist as separate fields on both the outer object and Message.
 */
package com.fenravia.wallet.model_bean;

public class CreditResult {

    public Message message;
    public String messcode;
    public String sessionId;

    public class Message {

        public String errorMsg;
        public String errorCode;
        public String total;
        public Rows rows;
        public String messcode;
        public String sessionId;

        public class Rows {

            public String FROZEN;
            public String IDCARDNUM;
            public String SURPLUS;
            public String CREDITAMOUNT;
        }
    }
}
