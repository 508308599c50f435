package com.fenravia.wallet.network.response;

/**
 * The server's reply envelope: {messcode, message: {errorCode, errorMsg, total, rows}, token}.
 * The entity is message.rows.
 */
public class HttpEntity<T> {
    public String messcode;
    public Message<T> message;
    public String token;

    public static class Message<T> {
        public int errorCode;
        public String errorMsg;
        public int total;
        public T rows;
    }

    public T getEntity() {
        return message == null ? null : message.rows;
    }

    public int getErrorCode() {
        return message == null ? 0 : message.errorCode;
    }

    public String getErrorMsg() {
        return message == null ? null : message.errorMsg;
    }
}
