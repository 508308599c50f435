/*
 * Holds a registration result: a message code, a session id and a Message whose rows is an array
 * of Rows, each holding one customer id. Each level's toString prints its nested values, and
 * Arrays.toString expands the array.
 */
package com.fenravia.wallet.entity;

import java.util.Arrays;

public class RegisterResult {
    public Message message;
    public String messcode;
    public String sessionId;

    @Override
    public String toString() {
        return "RegisterResult{" +
                "message=" + message +
                ", messcode='" + messcode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }

    public class Message {
        public String total;
        public String errorCode;
        public String errorMsg;
        /**
         * Because rows is an array, a caller reading the customer id must check that it is
         * non-null and non-empty before taking rows[0].
         */
        public Rows[] rows;

        @Override
        public String toString() {
            return "Message{" +
                    "total='" + total + '\'' +
                    ", errorCode='" + errorCode + '\'' +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", rows=" + Arrays.toString(rows) +
                    '}';
        }

        public class Rows {
            public String CUSTOMERID;//用户信息表中用户标识

            @Override
            public String toString() {
                return "Rows{" +
                        "CUSTOMERID='" + CUSTOMERID + '\'' +
                        '}';
            }
        }
    }
}
