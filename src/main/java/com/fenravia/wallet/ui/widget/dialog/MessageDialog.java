/*
 * Reuses the dialog_tip layout with its cancel button hidden, leaving a single confirm button.
 */
package com.fenravia.wallet.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenravia.wallet.R;

/**
 * A message with one "确定" button; the listener hears the tap, then the dialog closes.
 */
public class MessageDialog extends Dialog {

    public MessageDialog(Context context, String message, final ButtonListener listener) {
        super(context);
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.tv_tip_message)).setText(message);
        findViewById(R.id.tv_tip_cancel).setVisibility(View.GONE);
        findViewById(R.id.tv_tip_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the identity dialog, here the listener runs before the dismiss; it must
                // not be null.
                listener.onClick(v);
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.tv_tip_confirm)).setText("确定");
    }

    public interface ButtonListener {
        void onClick(View button);
    }
}
