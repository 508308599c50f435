/*
 * Wraps a Message whose single Rows holds ten string fields, REQUIREMENT through IDENTITYCODE,
 * alongside errorMsg, errorCode, total, messcode and sessionId. Values such as INCOMEPERYEAR stay
 * strings and need parsing before any arithmetic.
 */
package com.fenravia.wallet.model_bean;

public class InformationResult {

    public Message message;

    public class Message {

        public String errorMsg;
        public String errorCode;
        public String total;
        public Rows rows;
        public String messcode;
        public String sessionId;

        public class Rows {

            public String REQUIREMENT;
            public String CUSTOMERNAME;
            public String HAVEKID;
            public String EDUBACKGROUD;
            public String MARITALSTATUS;
            public String PHONENUM;
            public String INCOMEPERYEAR;
            public String BUYINGTYPE;
            public String CUSTOMERID;
            public String IDENTITYCODE;
        }
    }
}
