/*
 * Sets up an EditText for masked numeric input capped at six characters. Each text edit is passed
 * to a single listener, which reads the current value through getPassWord.
 */
package com.fenravia.wallet.ui.widget.tradepassword;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The six-digit trade password input. The listener hears of every change of its length.
 */
public class GridPasswordView extends EditText {

    public interface OnPasswordLengthListener {
        void onPasswordLengthChanged();
    }

    private OnPasswordLengthListener lengthListener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter cuts anything past six characters, so getPassWord returns at most six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, setText included, even when the length stays the same;
                // the listener gets no arguments.
                if (lengthListener != null) lengthListener.onPasswordLengthChanged();
            }
        });
    }

    public String getPassWord() {
        return getText().toString();
    }

    public void setOnPasswordLengthListener(OnPasswordLengthListener listener) {
        lengthListener = listener;
    }
}
