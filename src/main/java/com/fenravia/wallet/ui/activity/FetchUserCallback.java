package com.fenravia.wallet.ui.Activity;

import com.fenravia.wallet.entity.login.CodeAndMsg;
import com.fenravia.wallet.flow.FlowManager;
import com.google.gson.Gson;

/**
 * Keeps the user's profile as the flow reads it, then loads the bank cards.
 */
class FetchUserCallback extends ScreenCallback<LoginActivity> {

    FetchUserCallback(LoginActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        FlowManager.getInstance().saveUserInfo(new Gson().fromJson(content, CodeAndMsg.class));
        activity.fetchBankList();
    }
}
