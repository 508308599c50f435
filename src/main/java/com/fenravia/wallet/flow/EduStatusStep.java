package com.fenravia.wallet.flow;

import android.app.Activity;

import com.bigkoo.alertview.AlertView;
import com.fenravia.wallet.R;

/**
 * Tells the user that the credit line is still being reviewed.
 */
public class EduStatusStep implements UnverifiedStatus {
    @Override
    public boolean handle(Activity fromActivity) {
        AlertView alertView = new AlertView("温馨提示", fromActivity.getString(R.string.edu_pending_tips), "确定",
                null, null, fromActivity, AlertView.Style.Alert, true, null);
        alertView.setCancelable(false);
        alertView.show();
        return true;
    }
}
