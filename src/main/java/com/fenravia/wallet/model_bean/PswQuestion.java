/*
 * Holds two arrays of name/code Question pairs. toString uses Arrays.toString, which prints each
 * element through Question.toString and prints "null" for an absent array, for example
 * question1=[Question{name='a', code='1'}].
 */
package com.fenravia.wallet.model_bean;

import java.util.Arrays;

public class PswQuestion {

    public Question[] question1;
    public Question[] question2;

    @Override
    public String toString() {
        return "PswQuestion{" +
                "question1=" + Arrays.toString(question1) +
                ", question2=" + Arrays.toString(question2) +
                '}';
    }

    public class Question {

        public String name;
        public String code;

        @Override
        public String toString() {
            return "Question{" +
                    "name='" + name + '\'' +
                    ", code='" + code + '\'' +
                    '}';
        }
    }
}
