/*
 * Holds an identity card recognition result. A Message carries the error fields, message code and
 * session id, and a Rows carries the card number, holder name, customer id, serial number and two
 * image URLs. Each level overrides toString, so printing the outer object shows the whole tree,
 * including the card number.
 */
package com.fenravia.wallet.entity;

/**
 * 识别身份证返回
 */

public class OCRScan {
    public Message message;

    @Override
    public String toString() {
        return "OCRScan{" +
                "Message=" + message +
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
         * Rows is a single object, so one scan result describes one card.
         */
        public class Rows {
            public String idCardSideUrl;
            public String customerId;
            public String name;
            public String idCardMainUrl;
            public String serialno;
            public String idCardNum;

            @Override
            public String toString() {
                return "Rows{" +
                        "idCardSideUrl='" + idCardSideUrl + '\'' +
                        ", customerId='" + customerId + '\'' +
                        ", name='" + name + '\'' +
                        ", idCardMainUrl='" + idCardMainUrl + '\'' +
                        ", serialno='" + serialno + '\'' +
                        ", idCardNum='" + idCardNum + '\'' +
                        '}';
            }
        }
    }
}
