/*
 * Last reset step: hides the progress and opens the success screen; the confirm screen is not
 * finished here.
 */
package com.fenravia.wallet.ui.Activity;

import android.content.Intent;

import com.fenravia.wallet.ui.activity.ResetPswSucActivity;

/**
 * The password was reset: the success screen follows.
 */
class ResetPasswordCallback extends ScreenCallback<ResetPswConfirmActivity> {

    ResetPasswordCallback(ResetPswConfirmActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        activity.startActivity(new Intent(activity, ResetPswSucActivity.class));
    }
}
