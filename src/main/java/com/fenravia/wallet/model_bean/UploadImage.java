/*
 * Holds a list of file records: Message carries status strings, sessionId and an array of Rows,
 * each with filesize, infilename and outfilename. Rows is nested in UploadImage itself, not in
 * Message. Message.toString prints sessionId after rows.
 */
package com.fenravia.wallet.model_bean;

import java.util.Arrays;

public class UploadImage {

    public Message message;

    @Override
    public String toString() {
        return "UploadImage{" +
                "message=" + message +
                '}';
    }

    public class Message {

        public String total;
        public String errorCode;
        public String errorMsg;
        public String sessionId;
        /**
         * Type is UploadImage.Rows; Arrays.toString prints each entry via Rows.toString, or "null"
         * or "[]" for an absent or empty array.
         */
        public Rows[] rows;

        @Override
        public String toString() {
            return "Message{" +
                    "total='" + total + '\'' +
                    ", errorCode='" + errorCode + '\'' +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", rows=" + Arrays.toString(rows) +
                    ", sessionId='" + sessionId + '\'' +
                    '}';
        }
    }

    public class Rows {

        /**
         * All three are kept as strings, so filesize has to be parsed before any arithmetic.
         */
        public String filesize;
        public String infilename;
        public String outfilename;

        @Override
        public String toString() {
            return "Rows{" +
                    "filesize='" + filesize + '\'' +
                    ", infilename='" + infilename + '\'' +
                    ", outfilename='" + outfilename + '\'' +
                    '}';
        }
    }
}
