package com.fenravia.wallet.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The confirmation dialog of the web screens: it shows the account a page reported, or a default
 * notice, with one button that closes it.
 */
public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context) {
        super(context);
        setTitle("温馨提示");
        setButton(BUTTON_POSITIVE, "确定", (DialogInterface.OnClickListener) null);
    }

    public void showWithAccount(String accountNo, String accessToken) {
        setMessage("账户：" + accountNo);
        show();
    }

    public void showDefault() {
        setMessage("请仔细阅读页面内容。");
        show();
    }
}
