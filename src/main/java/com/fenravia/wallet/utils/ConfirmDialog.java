package com.fenravia.wallet.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The confirmation dialog of the web screens and of an unfinished withdrawal: it shows the account
 * a page reported, a default notice, or the withdrawal's periods and amount, with one button that
 * closes it.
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

    private String totalPeriod;
    private String businessSum;

    /** The unfinished withdrawal's periods and amount, shown by show(). */
    public ConfirmDialog setTotalPeriod(String totalPeriod) {
        this.totalPeriod = totalPeriod;
        setMessage("借款期限：" + totalPeriod + "个月(期)\n借款金额：¥" + businessSum);
        return this;
    }

    public ConfirmDialog setBusinessSum(String businessSum) {
        this.businessSum = businessSum;
        return setTotalPeriod(totalPeriod);
    }

    public void showDefault() {
        setMessage("请仔细阅读页面内容。");
        show();
    }
}
