/*
 * Shows a rejection alert built from the auth_reject_tips string, with a fixed title and one
 * button, and reports the step as handled.
 */
package com.fenravia.wallet.flow;

import android.app.Activity;

import com.bigkoo.alertview.AlertView;
import com.fenravia.wallet.R;

/**
 * @ClassName AuthRejectStep
 */
public class AuthRejectStep implements UnverifiedStatus {
    @Override
    public boolean handle(Activity fromActivity) {
        AlertView alertView = new AlertView("温馨提示",
                fromActivity.getString(R.string.auth_reject_tips), "确定",
                null, null, fromActivity, AlertView.Style.Alert, true, null);
        alertView.setCancelable(false);
        alertView.show();
        // Returns true even though no activity is started; showing the alert counts as handling
        // the step.
        return true;
    }
}
