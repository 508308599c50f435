package com.fenravia.wallet.ui.Activity.mine;

import android.content.Intent;

import com.fenravia.wallet.ui.Activity.ScreenCallback;

/**
 * The old trade password is right: the new one is asked for.
 */
class ResetRememberCallback extends ScreenCallback<ResetRememberActivity> {

    ResetRememberCallback(ResetRememberActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        activity.startActivity(new Intent(activity, CommitTradePswActivity.class));
        activity.finish();
    }
}
