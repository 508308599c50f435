/*
 * Holds a registration reply with messcode and sessionId at the top level, plus a nested Message
 * type describing total, error fields and a single Rows object that carries a customer id.
 */
package com.fenravia.wallet.model_bean.tixian;

public class RegisterResult {
    public String messcode;
    public String sessionId;

    /**
     * Prints only the two top-level fields.
     */
    @Override
    public String toString() {
        return "RegisterResult{" +
                "messcode='" + messcode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }

    /**
     * Message and Rows are inner, not static, classes, so each instance needs an enclosing
     * instance to be created directly.
     */
    public class Message {
        public String total;
        public String errorCode;
        public String errorMsg;
        public Rows rows;

        @Override
        public String toString() {
            return "Message{" +
                    "total='" + total + '\'' +
                    ", errorCode='" + errorCode + '\'' +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", rows=" + rows +
                    '}';
        }

        public class Rows {
            public String CUSTOMERID;

            @Override
            public String toString() {
                return "Rows{" +
                        "CUSTOMERID='" + CUSTOMERID + '\'' +
                        '}';
            }
        }
    }
}
