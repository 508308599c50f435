/*
 * Builds a horizontal row in code: a title TextView read from android:text, then a value TextView
 * and an arrow text. The title has width 0 and weight 1, so it fills the free space and pushes the
 * value and arrow to the right edge. setTextValue and getValue work only on the value view.
 */
package com.fenravia.wallet.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenravia.wallet.R;

/**
 * A form row: the title (the layout's android:text) on the left, the chosen value and an arrow on
 * the right; tapping it opens the row's picker.
 */
public class AuthItem extends LinearLayout {
    private final TextView valueView;

    public AuthItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // With a one-entry attribute array, index 0 is android:text; the TypedArray is recycled
        // right after that read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView titleView = new TextView(context);
        titleView.setText(a.getText(0));
        a.recycle();
        titleView.setTextColor(getResources().getColor(R.color.text_dark));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        valueView = new TextView(context);
        valueView.setTextColor(getResources().getColor(R.color.text_gray));
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView arrow = new TextView(context);
        arrow.setText(" >");
        addView(arrow);
    }

    public void setTextValue(String value) {
        valueView.setText(value);
    }

    public String getValue() {
        return valueView.getText().toString();
    }
}
