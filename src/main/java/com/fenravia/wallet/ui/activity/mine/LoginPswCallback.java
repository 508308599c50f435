package com.fenravia.wallet.ui.Activity.mine;

import com.fenravia.wallet.ui.Activity.ScreenCallback;

/**
 * The code to reset the login password was sent: it is asked for.
 */
class LoginPswCallback extends ScreenCallback<SafeSettingActivity> {

    LoginPswCallback(SafeSettingActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        activity.showVerifyDialog();
    }
}
