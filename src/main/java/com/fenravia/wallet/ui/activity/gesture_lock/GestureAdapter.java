/*
 * Draws nine fixed-size squares and lights each one whose digit appears in the current gesture
 * string; setGesture swaps the string and redraws, and an empty string leaves all nine unlit.
 */
package com.fenravia.wallet.ui.Activity.gesture_lock;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.fenravia.wallet.utils.SystemUtility;

/**
 * The small 3×3 preview above the pad: the points of the first drawing are lit.
 */
class GestureAdapter extends BaseAdapter {

    private final Context context;
    private String gesture = "";

    GestureAdapter(Context context, SetGestureLockActivity activity) {
        this.context = context;
    }

    void setGesture(String gesture) {
        this.gesture = gesture;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 9;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View point = convertView != null ? convertView : new View(context);
        // 16 dp converted to pixels for the current screen density.
        int size = SystemUtility.dip2px(context, 16);
        point.setLayoutParams(new AbsListView.LayoutParams(size, size));
        // '1' + position is the digit character for the cell, so position 0 looks for '1' and
        // position 8 for '9'; gesture "1478" lights positions 0, 3, 6 and 7.
        point.setBackgroundColor(gesture.indexOf('1' + position) < 0 ? Color.LTGRAY : Color.parseColor("#1F8FFF"));
        return point;
    }
}
