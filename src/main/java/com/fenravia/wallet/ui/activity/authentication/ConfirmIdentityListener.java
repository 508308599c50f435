package com.fenravia.wallet.ui.Activity.authentication;

import android.view.View;

/**
 * The confirmed name and ID number are submitted.
 */
class ConfirmIdentityListener implements View.OnClickListener {
    private final IdentifyActivity activity;

    ConfirmIdentityListener(IdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitIdentity();
    }
}
