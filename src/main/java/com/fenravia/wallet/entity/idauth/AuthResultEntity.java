/*
 * Plain mutable holder for a result: an int status code, a message and three string values, each
 * read and written through a matching getter and setter. It implements neither Parcelable nor
 * Serializable, so it cannot be put into an Intent extra as it is.
 */
package com.fenravia.wallet.entity.idauth;

/**
 * 预授信结果
 */

public class AuthResultEntity {
    /**
     * Being an int, this reads as 0 until it is set, while the String fields read as null.
     */
    private int messageCode;
    private String message;
    private String creditAmount;
    private String ISRESETLOAN;
    private String PRECUSTOMERTYPE;

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getISRESETLOAN() {
        return ISRESETLOAN;
    }

    public void setISRESETLOAN(String ISRESETLOAN) {
        this.ISRESETLOAN = ISRESETLOAN;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public String getPRECUSTOMERTYPE() {
        return PRECUSTOMERTYPE;
    }

    public void setPRECUSTOMERTYPE(String PRECUSTOMERTYPE) {
        this.PRECUSTOMERTYPE = PRECUSTOMERTYPE;
    }
}
