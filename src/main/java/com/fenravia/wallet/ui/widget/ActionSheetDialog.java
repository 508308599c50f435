/*
 * Builds a bottom-anchored Dialog whose content is one vertical LinearLayout of 48dp text rows.
 * builder() must run first: it creates the dialog and the layout and adds the cancel row, and
 * every other method uses the fields it sets. Items are inserted just above the cancel row and the
 * title at index 0, so the cancel row stays last whatever the call order. show() then displays the
 * result. Each row is a white TextView with a 1-pixel bottom margin, which lets the grey
 * background show between rows as divider lines.
 */
package com.fenravia.wallet.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenravia.wallet.utils.SystemUtility;

/**
 * A sheet of choices that rises from the bottom of the screen: an optional title, the items in
 * the order added (numbered from 1) and a cancel item.
 */
public class ActionSheetDialog {

    /**
     * Item text colours, kept as "#RRGGBB" strings for Color.parseColor.
     */
    public enum SheetItemColor {
        Blue("#1F8FFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout sheet;
    /**
     * Counts the items added so far; each item takes its number from it.
     */
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.parseColor("#F4F4F4"));
        dialog = new Dialog(context);
        dialog.setContentView(sheet);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Added first at index 0, so it is the only child; every later insertion goes above it.
        addItem("取消", "#333333", 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        // Index 0 puts the title above the items even when called after them; the title row gets
        // no click listener.
        addItem(title, "#999999", 0);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Adds an item above the cancel item; the listener hears its number. */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Pre-increment makes the first item 1 and the second 2; each click handler captures its
        // own fixed number.
        final int which = ++itemCount;
        // Inserting at childCount - 1 places the item just before the cancel row: with [cancel] it
        // goes to index 0, and with [A, cancel] to index 1, giving [A, B, cancel]. A null colour
        // falls back to Blue.
        addItem(text, (color == null ? SheetItemColor.Blue : color).color, sheet.getChildCount() - 1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet closes before the listener runs; with a null listener the tap
                        // only closes it.
                        dialog.dismiss();
                        if (listener != null) listener.onClick(which);
                    }
                });
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView addItem(String text, String color, int index) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.parseColor(color));
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                SystemUtility.dip2px(context, 48));
        params.bottomMargin = 1;
        sheet.addView(item, index, params);
        return item;
    }
}
