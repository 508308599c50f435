/*
 * Holds one record whose fields are named for an ID card (two image URLs, name, idCardNum)
 * together with customerId and serialno. It is wrapped in a Message that also carries status
 * strings and session fields. toString nests from the outer object down to the row.
 */
package com.fenravia.wallet.model_bean;

public class OCRScan {

    public Message message;

    @Override
    public String toString() {
        // The label uses a capital M, so output reads OCRScan{Message=Message{total='1', ...}}
        // even though the field is named message.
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

        public class Rows {

            public String idCardSideUrl;
            public String customerId;
            public String name;
            public String idCardMainUrl;
            public String serialno;
            public String idCardNum;

            @Override
            public String toString() {
                // Prints every row field, URLs and idCardNum included, so any log of this object
                // writes those values in full.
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
