/*
 * First reset step: once the code is sent, the code screen opens with the phone number.
 */
package com.fenravia.wallet.ui.Activity;

import android.content.Intent;

/**
 * The reset code was sent: the code step follows.
 */
class ResetPhoneCallback extends ScreenCallback<ResetPswActivity> {

    private final String phone;

    ResetPhoneCallback(ResetPswActivity activity, String phone) {
        super(activity);
        this.phone = phone;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Intent intent = new Intent(activity, ResetPswCodeActivity.class);
        intent.putExtra("phoneNum", phone);
        // On this path isFromLogin is always true; ResetCodeVerifyCallback passes it on to the
        // confirm screen.
        intent.putExtra("isFromLogin", true);
        activity.startActivity(intent);
    }
}
