/*
 * Holds the parsed reply to an image upload. The outer object wraps a Message carrying a total, an
 * error code and text, a session id and an array of Rows, each giving a file's size and its input
 * and output names. The toString methods nest, so printing the outer object prints the whole tree.
 */
package com.fenravia.wallet.entity;

import java.util.Arrays;

public class UploadImage {

    public Message message;


    /**
     * A non-static inner class, so each Message created directly needs an enclosing UploadImage
     * instance.
     */
    public class Message{
        public String total;
        public String errorCode;
        public String errorMsg;
        public Rows[] rows;
        public String sessionId;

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

    @Override
    public String toString() {
        return "UploadImage{" +
                "message=" + message +
                '}';
    }
}
