package com.fenravia.wallet.ui.Activity.authentication;

import com.fenravia.wallet.utils.netutil.RequestCallback;

/**
 * A request of the identify page: a failure hides the loading and shows its text; a success that
 * moves the user on hides the loading and asks the server where the user now is.
 */
abstract class AuthCallback implements RequestCallback {
    final IdentifyActivity activity;

    AuthCallback(IdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String rows) {
        activity.showLoading(false);
        activity.queryAuthStatus();
    }

    @Override
    public void onFail(String message) {
        activity.showLoading(false);
        activity.showToast(message);
    }
}
