package com.fenravia.wallet.ui.Activity.authentication;

import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.netutil.RequestCallback;

/**
 * A request of an authentication stage: the loading shows until the reply; a failure shows its text.
 */
abstract class StageCallback implements RequestCallback {
    private final BaseActivity activity;

    StageCallback(BaseActivity activity) {
        this.activity = activity;
        activity.showLoading(true);
    }

    abstract void done(String rows);

    @Override
    public void onSuccess(String rows) {
        activity.showLoading(false);
        done(rows);
    }

    @Override
    public void onFail(String message) {
        activity.showLoading(false);
        activity.showToast(message);
    }
}
