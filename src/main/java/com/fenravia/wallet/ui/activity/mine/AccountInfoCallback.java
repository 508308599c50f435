/*
 * Handles the server's account reply. The base ScreenCallback success step runs first. Then the
 * PHONENUM field of the reply, parsed as CodeAndMsg, is stored under USER_ACCOUNT. Last, the
 * account screen's initViews is called.
 */
package com.fenravia.wallet.ui.Activity.mine;

import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.entity.login.CodeAndMsg;
import com.fenravia.wallet.ui.Activity.ScreenCallback;
import com.fenravia.wallet.utils.PrefUtils;
import com.google.gson.Gson;

/**
 * The server's account replaces the stored one on the screen.
 */
class AccountInfoCallback extends ScreenCallback<AccountDetailActivity> {

    AccountInfoCallback(AccountDetailActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        PrefUtils.put(AppConfig.USER_ACCOUNT, new Gson().fromJson(content, CodeAndMsg.class).PHONENUM);
        activity.initViews();
    }
}
