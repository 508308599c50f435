package com.fenravia.wallet.flow;

import android.app.Activity;

import com.bigkoo.alertview.AlertView;
import com.fenravia.wallet.R;

/**
 * Tells a user who has not been invited that the service is not open to him yet.
 */
public class InvitationStep implements UnverifiedStatus {
    @Override
    public boolean handle(Activity fromActivity) {
        AlertView alertView = new AlertView("温馨提示", fromActivity.getString(R.string.invitation_tips), "确定",
                null, null, fromActivity, AlertView.Style.Alert, true, null);
        alertView.setCancelable(false);
        alertView.show();
        return true;
    }
}
