package com.fenravia.wallet.ui.Activity;

import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.netutil.RequestCallback;

/**
 * A screen's request: either way the wait ends; a failure shows the server's error.
 */
public class ScreenCallback<A extends BaseActivity> implements RequestCallback {

    protected final A activity;

    public ScreenCallback(A activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        activity.showProgress(false);
    }

    @Override
    public void onFail(String error) {
        activity.showProgress(false);
        activity.showToast(error);
    }
}
