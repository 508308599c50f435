/*
 * Serializable result with messcode and sessionId at the top and a Message holding status strings
 * plus a single Rows record of PHONENUM, CUSTOMERNAME and CUSTOMERID. Rows is an inner class of
 * Login rather than of Message. toString chains from Login through Message down to Rows.
 */
package com.fenravia.wallet.model_bean;

import java.io.Serializable;

public class Login implements Serializable {

    public Message message;
    public String messcode;
    public String sessionId;

    @Override
    public String toString() {
        return "Login{" +
                "message=" + message +
                ", messcode='" + messcode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }

    /**
     * As a non-static inner class it keeps a reference to its enclosing Login, which Java
     * serialization writes too; that works only because Login is itself Serializable.
     */
    public class Message implements Serializable {

        public String total;
        public String errorCode;
        public String errorMsg;
        /**
         * Type is Login.Rows, the sibling inner class, not a class nested in Message.
         */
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
    }

    public class Rows implements Serializable {

        public String PHONENUM;
        public String CUSTOMERNAME;
        public String CUSTOMERID;

        @Override
        public String toString() {
            return "Rows{" +
                    "PHONENUM='" + PHONENUM + '\'' +
                    ", CUSTOMERNAME='" + CUSTOMERNAME + '\'' +
                    ", CUSTOMERID='" + CUSTOMERID + '\'' +
                    '}';
        }
    }
}
