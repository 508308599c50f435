/*
 * Registration step: once the server accepts the phone, the code screen opens with the phone
 * number and password as the phoneNum and password extras.
 */
package com.fenravia.wallet.ui.Activity;

import android.content.Intent;

/**
 * The phone may register: the code step follows.
 */
class RegisterCallback extends ScreenCallback<RegisterActivity> {

    private final String phone;
    private final String password;

    RegisterCallback(RegisterActivity activity, String phone, String password) {
        super(activity);
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onSuccess(String content) {
        // super hides the progress before the code screen starts.
        super.onSuccess(content);
        Intent intent = new Intent(activity, RegisterCodeActivity.class);
        intent.putExtra("phoneNum", phone);
        intent.putExtra("password", password);
        activity.startActivity(intent);
    }
}
