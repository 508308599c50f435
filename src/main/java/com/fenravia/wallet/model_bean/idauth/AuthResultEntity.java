/*
 * Holds an authentication result: a credit amount kept as a string and an integer message code,
 * which is 0 until it is set.
 */
package com.fenravia.wallet.model_bean.idauth;

public class AuthResultEntity {
    public String creditAmount;
    public int messageCode;

    public String getCreditAmount() {
        return creditAmount;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }
}
