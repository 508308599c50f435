/*
 * Serializable holder of a message carrying a total, an error code and text, and an array of
 * LABEL/CODE rows, with toString methods for logging. Message and Rows are inner classes, so
 * serializing one also writes its enclosing object, which is itself Serializable.
 */
package com.fenravia.wallet.entity;

import java.io.Serializable;
import java.util.Arrays;

public class BackLableCode implements Serializable{
    @Override
    public String toString() {
        return "BackLableCode{" +
                "message=" + message +
                '}';
    }

    public Message message;

    public class Message implements Serializable {
        @Override
        public String toString() {
            // The text starts with "BackLableCode{", so the outer toString prints
            // BackLableCode{message=BackLableCode{...}}; a null rows array prints as null.
            return "BackLableCode{" +
                    "total='" + total + '\'' +
                    ", errorCode='" + errorCode + '\'' +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", rows=" + Arrays.toString(rows) +
                    '}';
        }

        public String total;
        public String errorCode;
        public String errorMsg;
        public Rows[] rows;

        public class Rows implements Serializable {
            @Override
            public String toString() {
                return "Rows{" +
                        "LABEL='" + LABEL + '\'' +
                        ", CODE='" + CODE + '\'' +
                        '}';
            }

            public String LABEL;
            public String CODE;
        }
    }
}
