/*
 * Carries LABEL/CODE pairs in a Message that also holds total, errorCode and errorMsg. Every level
 * implements Serializable and overrides toString, so printing the outer object nests each Rows
 * entry through Arrays.toString.
 */
package com.fenravia.wallet.model_bean;

import java.io.Serializable;
import java.util.Arrays;

public class BackLableCode implements Serializable {
    @Override
    public String toString() {
        return "BackLableCode{" +
                "message=" + message +
                '}';
    }

    public Message message;


    /**
     * As a non-static inner class, a Message also writes its enclosing BackLableCode when
     * serialized, so the outer class must stay Serializable; Rows depends on Message in the same
     * way.
     */
    public class Message implements Serializable {
        @Override
        public String toString() {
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
