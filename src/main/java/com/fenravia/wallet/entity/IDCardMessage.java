/*
 * Holds an ID check response: a message with total, code, session and error strings, and one rows
 * object of check results, a serial number and a photo. Message and Rows have toString methods for
 * logging; the outer class has none.
 */
package com.fenravia.wallet.entity;

public class IDCardMessage {

    public Message message;

    public class Message {
        @Override
        public String toString() {
            // The printed text begins with "IDCardMessage{" and embeds Rows.toString, which
            // includes the full photo string.
            return "IDCardMessage{" +
                    "total='" + total + '\'' +
                    ", errorCode='" + errorCode + '\'' +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", rows=" + rows +
                    ", messcode='" + messcode + '\'' +
                    ", sessionId='" + sessionId + '\'' +
                    '}';
        }

        public String total;
        public String messcode;
        public String sessionId;
        public String errorCode;
        public String errorMsg;
        public Rows rows;

        public class Rows {
            @Override
            public String toString() {
                return "Rows{" +
                        "xmresult='" + xmresult + '\'' +
                        ", responsemsg='" + responsemsg + '\'' +
                        ", gmsfzhresult='" + gmsfzhresult + '\'' +
                        ", error='" + error + '\'' +
                        ", responsecode='" + responsecode + '\'' +
                        ", photo='" + photo + '\'' +
                        ", serialno='" + serialno + '\'' +
                        '}';
            }

            /**
             * Every result field, including codes and the photo, arrives as a string.
             */
            public String xmresult;
            public String responsemsg;
            public String gmsfzhresult;
            public String error;
            public String responsecode;
            public String photo;
            public String serialno;
        }
    }
}
