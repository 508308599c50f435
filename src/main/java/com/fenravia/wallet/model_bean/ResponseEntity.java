/*
 * Serializable response in which Message types total and errorCode as int and rows as a plain
 * String, unlike the all-string fields of the sibling results.
 */
package com.fenravia.wallet.model_bean;

import java.io.Serializable;

public class ResponseEntity implements Serializable {

    public String messcode;
    public ResponseEntity.Message message;
    public String sessionId;

    @Override
    public String toString() {
        return "ResponseEntity{" +
                "message=" + message +
                ", messcode='" + messcode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }

    public class Message implements Serializable {

        /**
         * As ints these default to 0 when unset rather than null, and toString still wraps them in
         * quotes, printing total='0'.
         */
        public int total;
        public int errorCode;
        public String errorMsg;
        public String rows;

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
}
