/*
 * Shapes a reply holding a code, a session id and a Message with a total, error fields and an
 * empty Rows type.
 */
package com.fenravia.wallet.entity;

public class checkIdcardResult {
    public String messcode;
    public Message message;
    public String sessionId;

    public class Message{
        public String total;
        public String errorCode;
        public String errorMsg;
        public Rows rows;
        public class Rows{

        }
    }


}
