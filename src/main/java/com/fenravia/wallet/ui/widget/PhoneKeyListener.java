/*
 * Restricts typed characters to the ten ASCII digits through NumberKeyListener and reports the
 * phone input class, asking for a phone keyboard.
 */
package com.fenravia.wallet.ui.widget;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets only digits be typed (phone numbers, codes).
 */
public class PhoneKeyListener extends NumberKeyListener {

    private static final char[] ACCEPTED = "0123456789".toCharArray();

    @Override
    protected char[] getAcceptedChars() {
        return ACCEPTED;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_PHONE;
    }
}
