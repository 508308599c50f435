package com.fenravia.wallet.ui.Activity;

/**
 * After the agreements, the login goes on by the account's state.
 */
class FetchProtocolCallback extends ScreenCallback<LoginActivity> {

    FetchProtocolCallback(LoginActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        activity.autoLogin();
    }
}
