/*
 * Holds a loan result: a Message with error fields, message code and session id, and one Rows with
 * credit amount, serial number and id card number, all as text. Each level overrides toString, so
 * printing the outer object shows the whole tree.
 */
package com.fenravia.wallet.entity;

/**
 * 借款
 */

public class LoanMoneyResult {
    public Message message;

    @Override
    public String toString() {
        return "LoanMoneyResult{" +
                "message=" + message +
                '}';
    }

    public class Message {
        public String total;
        public String errorCode;
        public String errorMsg;
        public String messcode;
        public String sessionId;
        public Rows rows;

        @Override
        public String toString() {
            return "Message{" +
                    "total='" + total + '\'' +
                    ", errorCode='" + errorCode + '\'' +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", messcode='" + messcode + '\'' +
                    ", sessionId='" + sessionId + '\'' +
                    ", rows=" + rows +
                    '}';
        }

        /**
         * Rows is a single object, so one loan result carries one credit amount and one serial
         * number.
         */
        public class Rows {
            public String creditAmount;
            public String serialno;
            public String idCardNum;

            @Override
            public String toString() {
                return "Rows{" +
                        "creditAmount='" + creditAmount + '\'' +
                        ", serialno='" + serialno + '\'' +
                        ", idCardNum='" + idCardNum + '\'' +
                        '}';
            }
        }
    }
}
