package com.fenravia.wallet.ui.Activity;

import android.content.Intent;

/**
 * The password was reset: the success screen follows. It is named rather than linked while it
 * waits out of the build for SafeSettingActivity, where it may lead.
 */
class ResetPasswordCallback extends ScreenCallback<ResetPswConfirmActivity> {

    ResetPasswordCallback(ResetPswConfirmActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        activity.startActivity(new Intent().setClassName(activity, "com.fenravia.wallet.ui.activity.ResetPswSucActivity"));
    }
}
