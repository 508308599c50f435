/*
 * Holds four arrays of name and code pairs, one array per list of choices such as degree and
 * marital status. Each Info can look up its own code.
 */
package com.fenravia.wallet.entity;

import java.util.Arrays;

public class Information {
    public Info[] degree;//教育程度
    public Info[] maritalStatus;//婚姻状况
    public Info[] children;//有无子嗣
    public Info[] financingAmount;//融资金额

    @Override
    public String toString() {
        return "Information{" +
                "degree=" + Arrays.toString(degree) +
                ", maritalSatus=" + Arrays.toString(maritalStatus) +
                ", children=" + Arrays.toString(children) +
                '}';
    }

    public class Info {
        public String name;
        public String code;

        /**
         * Returns name only when this entry's code is non-null and equals the argument. An entry
         * with code "2" asked for "2" gives its name; any other argument, including null, gives
         * null.
         */
        public String getNameByCode(String code) {
            return this.code != null && this.code.equals(code) ? name : null;
        }

        @Override
        public String toString() {
            return "Info{" +
                    "name='" + name + '\'' +
                    ", code='" + code + '\'' +
                    '}';
        }
    }
}
