/*
 * Adds a right-aligned value TextView to a RelativeLayout row once its layout children are
 * inflated, and exposes setters for the value's text, colour and click listener. The value view
 * exists only after onFinishInflate, so the setters are meant for use on an inflated view.
 */
package com.fenravia.wallet.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenravia.wallet.R;

/**
 * A row of the profile: the label given in the layout on the left, its value on the right.
 */
public class CommonItem extends RelativeLayout {

    private TextView valueView;

    public CommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        valueView = new TextView(getContext());
        valueView.setGravity(Gravity.CENTER_VERTICAL);
        valueView.setTextColor(getResources().getColor(R.color.text_gray));
        valueView.setTextSize(15);
        // Full height with centred gravity keeps the value vertically centred in the row.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        addView(valueView, params);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public void setValueWithColor(String value, int color) {
        valueView.setText(value);
        // Takes an ARGB colour int, not a resource id.
        valueView.setTextColor(color);
    }

    public void setValueOnclick(View.OnClickListener listener) {
        // Only taps on the value text reach the listener, not taps on the rest of the row.
        valueView.setOnClickListener(listener);
    }
}
