package com.bigkoo.pickerview.lib;

import java.util.ArrayList;

/**
 * Wheel items of one level of the province, city and district lists; each shows its name.
 */
public class CityAdapter<T> extends ArrayWheelAdapter<T> {
    public CityAdapter(ArrayList<T> items) {
        super(items);
    }
}
