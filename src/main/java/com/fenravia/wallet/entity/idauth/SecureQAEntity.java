/*
 * Holds two security questions, each an AssetDicEntity, with their answer strings behind plain
 * getters and setters. Unlike the classes around it, it is not a Parcelable.
 */
package com.fenravia.wallet.entity.idauth;

import com.fenravia.wallet.entity.AssetDicEntity;

public class SecureQAEntity {

    /**
     * Each question field pairs with the answer field declared after it, and nothing here checks
     * that an answer is set for a chosen question.
     */
    private AssetDicEntity questionOne;     //当前问题1的信息
    private String answerOne;       //问题1答案
    private AssetDicEntity questionTwo;     //当前问题2信息
    private String answerTwo;       //问题2答案

    public String getAnswerOne() {
        return answerOne;
    }

    public String getAnswerTwo() {
        return answerTwo;
    }

    public AssetDicEntity getQuestionOne() {
        return questionOne;
    }

    public AssetDicEntity getQuestionTwo() {
        return questionTwo;
    }

    public void setAnswerOne(String answerOne) {
        this.answerOne = answerOne;
    }

    public void setAnswerTwo(String answerTwo) {
        this.answerTwo = answerTwo;
    }

    public void setQuestionOne(AssetDicEntity questionOne) {
        this.questionOne = questionOne;
    }

    public void setQuestionTwo(AssetDicEntity questionTwo) {
        this.questionTwo = questionTwo;
    }
}
