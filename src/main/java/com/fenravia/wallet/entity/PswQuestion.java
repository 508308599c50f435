/*
 * Holds two arrays of name and code pairs, one array for each question list used in resetting a
 * trade password.
 */
package com.fenravia.wallet.entity;

import java.util.Arrays;

/**
 * 重置交易密码问题
 */

public class PswQuestion {
    public Question[] question1;
    public Question[] question2;

    @Override
    public String toString() {
        // Arrays.toString prints each entry through Question.toString, and prints null for an
        // array that was never set.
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
