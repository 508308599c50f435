/*
 * Plain holder for a registration reply: a top-level code and session id, plus nested Message and
 * Rows types whose toString methods print their fields.
 */
package com.fenravia.wallet.entity.tixian;

public class RegisterResult {
    public String messcode;
    public String sessionId;

    /**
     * Non-static inner class, so creating one needs an enclosing RegisterResult instance;
     * RegisterResult holds no Message field, so its toString never prints one.
     */
    public class Message {
        public String total;
        public String errorCode;
        public String errorMsg;
        public Rows rows;

        public class Rows {
            public String CUSTOMERID;

            @Override
            public String toString() {
                return "Rows{" +
                        "CUSTOMERID='" + CUSTOMERID + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "Message{" +
                    "total='" + total + '\'' +
                    ", errorCode='" + errorCode + '\'' +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", rows=" + rows +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "RegisterResult{" +
                "messcode='" + messcode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }
}
