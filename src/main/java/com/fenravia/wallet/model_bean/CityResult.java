/*
 * Describes one province by name and code, together with its cities, each a name/code pair. Both
 * classes are Serializable and override toString, and a Citys instance is non-static, so it also
 * carries its enclosing CityResult when serialized.
 */
package com.fenravia.wallet.model_bean;

import java.io.Serializable;
import java.util.Arrays;

public class CityResult implements Serializable {

    public String province;

    @Override
    public String toString() {
        return "CityResult{" +
                "province='" + province + '\'' +
                ", code='" + code + '\'' +
                ", citys=" + Arrays.toString(citys) +
                '}';
    }

    public String code;
    public Citys[] citys;

    public class Citys implements Serializable {
        @Override
        public String toString() {
            return "Citys{" +
                    "name='" + name + '\'' +
                    ", code='" + code + '\'' +
                    '}';
        }

        public String name;
        public String code;
    }
}
