/*
 * Reset step after the code is accepted: opens the new password screen with the phone number and
 * the fromLogin flag, both read from the code screen.
 */
package com.fenravia.wallet.ui.Activity;

import android.content.Intent;

/**
 * The reset code is right: the new password is asked for.
 */
class ResetCodeVerifyCallback extends ScreenCallback<ResetPswCodeActivity> {

    ResetCodeVerifyCallback(ResetPswCodeActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Intent intent = new Intent(activity, ResetPswConfirmActivity.class);
        intent.putExtra("phoneNum", activity.phoneNumber);
        // The flag is passed on unchanged; ResetPhoneCallback sets it to true.
        intent.putExtra("isFromLogin", activity.fromLogin);
        activity.startActivity(intent);
    }
}
