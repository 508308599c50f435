package com.bigkoo.pickerview.lib;

/**
 * The date and time wheels (TimeDialog); here only its change listener, which the pick dialogs keep.
 */
public class WheelTime {
    public interface OnDateChangeListener {
        void onDateChange(String time);
    }
}
