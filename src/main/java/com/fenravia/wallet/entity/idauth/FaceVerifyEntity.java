/*
 * Plain mutable result of one recognition call, made of an int code, a message and a result
 * string.
 */
package com.fenravia.wallet.entity.idauth;

/**
 * 识别一次返回的结果
 */

public class FaceVerifyEntity {
    private int messageCode;
    private String message;
    private String result;

    /**
     * The only constructor takes all three values, so every instance starts with them set; the
     * setters can replace them afterwards.
     */
    public FaceVerifyEntity(int messageCode, String message, String result) {
        this.messageCode = messageCode;
        this.message = message;
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getResult() {
        return result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
