/*
 * Feeds a grid with one centred white TextView per string of a resource array, loaded once through
 * the application's resources when the adapter is built. Subclasses pass their own array id to the
 * protected constructor.
 */
package com.fenravia.wallet.loan;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.base.BaseApplication;

/**
 * The tips of the fast-loan page, one grid cell each (string array fast_loan_tips).
 */
public class FastLoanAdapter extends BaseAdapter {

    private final String[] tips;

    public FastLoanAdapter() {
        this(R.array.fast_loan_tips);
    }

    protected FastLoanAdapter(int tipsArray) {
        tips = BaseApplication.getInstance().getResources().getStringArray(tipsArray);
    }

    @Override
    public int getCount() {
        return tips.length;
    }

    @Override
    public Object getItem(int position) {
        return tips[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so the styling below is applied only to new views
        // and each call just replaces the text.
        TextView tip = (TextView) convertView;
        if (tip == null) {
            tip = new TextView(parent.getContext());
            tip.setGravity(Gravity.CENTER);
            // Turns 72 dp into pixels: at density 2.0 the minimum height is 144 px.
            tip.setMinHeight((int) (72 * parent.getResources().getDisplayMetrics().density));
            tip.setBackgroundColor(Color.WHITE);
        }
        tip.setText(tips[position]);
        return tip;
    }
}
