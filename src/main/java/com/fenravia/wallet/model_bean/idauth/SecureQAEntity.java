/*
 * Holds two security questions and their answers as two numbered pairs. Each question is an
 * AssetDicEntity and each answer is a plain string. The class only stores and returns these
 * references and checks nothing, so any of them may be null or left unset.
 */
package com.fenravia.wallet.model_bean.idauth;

import com.fenravia.wallet.entity.AssetDicEntity;

public class SecureQAEntity {
    private String answerOne;
    private String answerTwo;
    private AssetDicEntity questionOne;
    private AssetDicEntity questionTwo;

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
