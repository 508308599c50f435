/*
 * Fills the shared dialog_tip layout with the name and ID number on two lines and relabels its two
 * buttons.
 */
package com.fenravia.wallet.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenravia.wallet.R;

/**
 * Asks the user to confirm the name and ID number before they are submitted; "确认" goes to the
 * listener, "取消" only closes.
 */
public class IdentityConfirmDialog extends Dialog {

    public IdentityConfirmDialog(Context context, String name, String idNumber, final View.OnClickListener listener) {
        super(context);
        setContentView(R.layout.dialog_tip);
        setTitle("请确认身份信息");
        ((TextView) findViewById(R.id.tv_tip_message)).setText("姓名：" + name + "\n身份证号：" + idNumber);
        ((TextView) findViewById(R.id.tv_tip_confirm)).setText("确认");
        ((TextView) findViewById(R.id.tv_tip_cancel)).setText("取消");
        findViewById(R.id.tv_tip_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs; the listener gets the confirm view
                // and must not be null.
                dismiss();
                listener.onClick(v);
            }
        });
        findViewById(R.id.tv_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the listener never hears it.
                dismiss();
            }
        });
    }
}
