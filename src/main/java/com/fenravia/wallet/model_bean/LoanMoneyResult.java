/*
 * Holds a nested result as public string fields: the outer object wraps one Message, which carries
 * status strings and session fields, and one Rows record with creditAmount, serialno and
 * idCardNum. Each level's toString calls the next one down, so printing the outer object shows the
 * whole tree, and a null message or rows prints as "null" instead of throwing.
 */
package com.fenravia.wallet.model_bean;

public class LoanMoneyResult {

    public Message message;

    @Override
    public String toString() {
        return "LoanMoneyResult{" +
                "message=" + message +
                '}';
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing LoanMoneyResult, and Rows
     * is in turn tied to an enclosing Message.
     */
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
