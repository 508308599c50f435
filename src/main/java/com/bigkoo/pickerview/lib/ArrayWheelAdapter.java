package com.bigkoo.pickerview.lib;

import java.util.ArrayList;

/**
 * Wheel items from a list; each item shows its toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
    private final ArrayList<T> items;
    /** The longest item the caller expects, in characters. */
    private final int length;

    public ArrayWheelAdapter(ArrayList<T> items) {
        this(items, items.size());
    }

    public ArrayWheelAdapter(ArrayList<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return index >= 0 && index < items.size() ? String.valueOf(items.get(index)) : "";
    }

    public T getArrayItem(int index) {
        return items.get(index);
    }

    /** The index of an equal item, or -1. */
    public int getPosition(T item) {
        return items.indexOf(item);
    }
}
