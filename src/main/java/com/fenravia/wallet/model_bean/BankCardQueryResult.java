/*
 * Holds card rows, each with BANKCODE, BANKNAME, CARDNUMBER, CARDTYPE, CUSTOMERID and CITYCODE
 * strings, in a Message carrying total, errorCode and errorMsg, while messcode and sessionId sit
 * on the outer object. toString chains from the outer class through Message to every row.
 */
package com.fenravia.wallet.model_bean;

import java.util.Arrays;

public class BankCardQueryResult  {

    public Message message;
    public String messcode;
    public String sessionId;

    @Override
    public String toString() {
        return "BankCardQueryResult{" +
                "message=" + message +
                ", messcode='" + messcode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }

    public class Message {

        @Override
        public String toString() {
            return "Message{" +
                    "total='" + total + '\'' +
                    ", errorCode='" + errorCode + '\'' +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", rows=" + Arrays.toString(rows) +
                    '}';
        }

        public String total;
        public String errorCode;
        public String errorMsg;
        /**
         * A null array prints as "null" through Arrays.toString instead of throwing.
         */
        public Rows[] rows;


    }

    /**
     * Rows is declared on BankCardQueryResult rather than inside Message, so each instance is tied
     * to an enclosing BankCardQueryResult, not to a Message.
     */
    public class Rows {
        @Override
        public String toString() {
            return "Rows{" +
                    "BANKCODE='" + BANKCODE + '\'' +
                    ", BANKNAME='" + BANKNAME + '\'' +
                    ", CARDNUMBER='" + CARDNUMBER + '\'' +
                    ", CARDTYPE='" + CARDTYPE + '\'' +
                    ", CUSTOMERID='" + CUSTOMERID + '\'' +
                    ", CITYCODE='" + CITYCODE + '\'' +
                    '}';
        }

        public String BANKCODE;
        public String BANKNAME;
        public String CARDNUMBER;
        public String CARDTYPE;
        public String CUSTOMERID;
        public String CITYCODE;


    }
}
