/*
 * Restricts typed characters to ASCII digits and letters by giving that set to NumberKeyListener,
 * and declares a text password input type to the keyboard.
 */
package com.fenravia.wallet.ui.widget;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets only digits and letters be typed (passwords).
 */
public class PasswordKeyListener extends NumberKeyListener {

    private static final char[] ACCEPTED =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getAcceptedChars() {
        return ACCEPTED;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
