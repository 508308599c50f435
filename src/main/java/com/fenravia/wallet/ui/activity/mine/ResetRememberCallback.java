package com.fenravia.wallet.ui.Activity.mine;

import android.content.Intent;

import com.fenravia.wallet.ui.Activity.ScreenCallback;
import com.fenravia.wallet.ui.base.BaseActivity;

/**
 * The old trade password (or the security answer) is right: the new one is asked for.
 */
class ResetRememberCallback extends ScreenCallback<BaseActivity> {

    ResetRememberCallback(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        activity.startActivity(new Intent(activity, CommitTradePswActivity.class));
        activity.finish();
    }
}
