/*
 * Groups four arrays of name/code Info entries.
 */
package com.fenravia.wallet.model_bean;

import java.util.Arrays;

public class Information {

    public Info[] degree;
    public Info[] maritalStatus;
    public Info[] children;

    /**
     * financingAmount is left out of toString.
     */
    public Info[] financingAmount;
    @Override
    public String toString() {
        return "Information{" +
                "degree=" + Arrays.toString(degree) +
                ", maritalSatus=" + Arrays.toString(maritalStatus) +
                ", children=" + Arrays.toString(children) +
                '}';
    }

    public class Info {

        @Override
        public String toString() {
            return "Info{" +
                    "name='" + name + '\'' +
                    ", code='" + code + '\'' +
                    '}';
        }

        public String name;
        public String code;

        /**
         * Returns name only when this entry's code equals the argument, else null. With code "2"
         * and name "X", getNameByCode("2") gives "X" and getNameByCode("3") gives null, and a null
         * own code always yields null.
         */
        public String getNameByCode(String code) {
           return this.code != null && this.code.equals(code) ? name : null;
        }
    }
}
