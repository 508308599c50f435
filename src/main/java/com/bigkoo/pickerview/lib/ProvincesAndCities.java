package com.bigkoo.pickerview.lib;

import java.util.ArrayList;

/**
 * A province of the city data, with its cities and their districts (xiang qu); each shows its name.
 */
public class ProvincesAndCities {
    public String name;
    public String code;
    public ArrayList<City> cell;

    @Override
    public String toString() {
        return name;
    }

    public static class City {
        public String name;
        public String code;
        public ArrayList<XiangQu> cell;

        @Override
        public String toString() {
            return name;
        }
    }

    public static class XiangQu {
        public String name;
        public String code;

        @Override
        public String toString() {
            return name;
        }
    }
}
