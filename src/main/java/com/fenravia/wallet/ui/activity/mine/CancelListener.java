package com.fenravia.wallet.ui.Activity.mine;

import android.view.View;

/**
 * Closes the code dialog of the safe settings.
 */
class CancelListener implements View.OnClickListener {

    private final SafeSettingActivity activity;

    CancelListener(SafeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
