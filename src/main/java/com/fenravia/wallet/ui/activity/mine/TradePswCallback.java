/*
 * Once the new trade password is accepted, the base success step runs, a success toast shows, and
 * the trade-password screen finishes.
 */
package com.fenravia.wallet.ui.Activity.mine;

import com.fenravia.wallet.ui.Activity.ScreenCallback;

/**
 * The new trade password is set.
 */
class TradePswCallback extends ScreenCallback<CommitTradePswActivity> {

    TradePswCallback(CommitTradePswActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        activity.showToast("交易密码设置成功");
        activity.finish();
    }
}
