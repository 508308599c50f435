/*
 * Holds a bank card query response: top-level messcode and sessionId plus a message with totals,
 * errors and an array of card rows, each with bank, card, customer and city fields. The toString
 * methods nest, so printing the outer object prints the message, which prints each row.
 */
package com.fenravia.wallet.entity;

import java.util.Arrays;

public class BankCardQueryResult {
    @Override
    public String toString() {
        return "BankCardQueryResult{" +
                "message=" + message +
                ", messcode='" + messcode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }

    public Message message;
    public String messcode;
    public String sessionId;

    public class Message {
        @Override
        public String toString() {
            // Arrays.toString prints "null" when rows is null and "[]" when it is empty.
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
         * The element type is BankCardQueryResult.Rows, declared beside Message rather than inside
         * it.
         */
        public Rows[] rows;
    }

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
