// Stand-in for the bigkoo AlertView library (a modified copy that no registry serves): a dialog with
// a title, a message and a row of buttons. As in the library, the destructive buttons come first,
// then the "others", numbered from 0; the cancel button reports -1. Every button reports to the listener.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a plain Dialog in code: destructive buttons look the same as the others here, unlike the
 * library, which draws their text in red. ActionSheet only stacks the buttons vertically here,
 * while the library slides a sheet up from the bottom of the screen.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    public static final int CANCELPOSITION = -1;

    private final Dialog dialog;
    private final OnItemClickListener listener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others, Context context,
                     Style style, boolean outsideCancelable, OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        if (title != null) addText(root, title, 18);
        if (msg != null) addText(root, msg, 15);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(style == Style.Alert ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        root.addView(buttons);
        List<String> items = new ArrayList<>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        if (others != null) items.addAll(Arrays.asList(others));
        for (int i = 0; i < items.size(); i++) addButton(buttons, items.get(i), i);
        if (cancel != null) addButton(buttons, cancel, CANCELPOSITION);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
    }

    private void addText(LinearLayout root, String text, int sp) {
        TextView view = new TextView(root.getContext());
        view.setText(text);
        view.setTextSize(sp);
        root.addView(view);
    }

    private void addButton(LinearLayout row, String text, final int position) {
        Button button = new Button(row.getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(AlertView.this, position);
                else dismiss();
            }
        });
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public AlertView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
