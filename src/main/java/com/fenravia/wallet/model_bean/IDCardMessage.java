/*
 * Wraps a Message holding total, errorCode, errorMsg, messcode and sessionId, plus one Rows of
 * seven string fields. Message and Rows override toString but the outer class does not, so
 * printing an IDCardMessage gives only Object's default class-and-hash form; print its message
 * field to see the contents.
 */
package com.fenravia.wallet.model_bean;

public class IDCardMessage {

    public Message message;

    public class Message {

        public String total;
        public String errorCode;
        public String errorMsg;
        public Rows rows;
        public String messcode;
        public String sessionId;

        /**
         * The text begins with "IDCardMessage{" even though it describes the Message, and it
         * embeds rows through Rows.toString, or "null" when rows is absent.
         */
        @Override
        public String toString() {
            return "IDCardMessage{" +
                    "total='" + total + '\'' +
                    ", errorCode='" + errorCode + '\'' +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", rows=" + rows +
                    ", messcode='" + messcode + '\'' +
                    ", sessionId='" + sessionId + '\'' +
                    '}';
        }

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

            public String xmresult;
            public String responsemsg;
            public String gmsfzhresult;
            public String error;
            public String responsecode;
            /**
             * toString prints photo in full, so a large value makes the whole string just as long.
             */
            public String photo;
            public String serialno;
        }
    }
}
