package com.fenravia.wallet.ui.Activity;

import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.entity.login.CodeAndMsg;
import com.fenravia.wallet.utils.PrefUtils;
import com.google.gson.Gson;

/**
 * Keeps the user's name and id number, then loads the bank cards.
 */
class FetchUserCallback extends ScreenCallback<LoginActivity> {

    FetchUserCallback(LoginActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        CodeAndMsg user = new Gson().fromJson(content, CodeAndMsg.class);
        PrefUtils.put(AppConfig.KEY_REAL_NAME, user.CUSTOMERNAME);
        PrefUtils.put(AppConfig.KEY_ID_NUMBER, user.IDENTITYCODE);
        activity.fetchBankList();
    }
}
