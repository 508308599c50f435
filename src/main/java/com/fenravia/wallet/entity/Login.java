/*
 * Holds a login result: a message code, a session id and a Message whose rows carries phone
 * number, customer name and customer id. All three classes are Serializable, so the whole tree can
 * be written out together.
 */
package com.fenravia.wallet.entity;

import java.io.Serializable;

/**
 * 登录实体
 */

public class Login implements Serializable{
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

    public class Message implements Serializable {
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
    }

    /**
     * Rows is nested directly in Login, beside Message rather than inside it, yet Message.rows
     * resolves to this class. Because it is a non-static inner class, each instance needs an
     * enclosing Login.
     */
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
