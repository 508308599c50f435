/*
 * Holds a credit score and an info text, both as strings.
 */
package com.fenravia.wallet.entity;

/**
 * 平台提示
 */

public class PromptEduResult {
    public String creditScore;
    public String info;
}
