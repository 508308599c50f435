package com.fenravia.wallet.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenravia.wallet.R;

/**
 * A tip with "继续认证" (go on) and "退出" (leave); the listener hears the tapped button, then the tip
 * closes.
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context, String title, String message, final View.OnClickListener listener) {
        super(context);
        setContentView(R.layout.dialog_tip);
        setTitle(title);
        ((TextView) findViewById(R.id.tv_tip_message)).setText(message);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        };
        findViewById(R.id.tv_tip_confirm).setOnClickListener(click);
        findViewById(R.id.tv_tip_cancel).setOnClickListener(click);
    }
}
