/*
 * Final registration step: hides the progress, toasts success and returns to the login screen.
 */
package com.fenravia.wallet.ui.Activity;

import android.content.Intent;

import com.fenravia.wallet.ui.base.BaseActivity;

/**
 * Registered: the new user logs in on the login screen.
 */
public class RegistrationCallback extends ScreenCallback<BaseActivity> {

    public RegistrationCallback(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        activity.showToast("注册成功");
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a login screen already on the back stack and closes the
        // registration screens above it, instead of stacking a new login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
