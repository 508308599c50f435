package com.fenravia.wallet.ui.Activity;

import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.utils.PrefUtils;
import com.google.gson.JsonParser;

/**
 * Keeps the account state that LoginDao found; the login is then done and the settings load.
 */
class LoginCallback extends ScreenCallback<LoginActivity> {

    LoginCallback(LoginActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        PrefUtils.put(AppConfig.accountStateKey,
                JsonParser.parseString(content).getAsJsonObject().get("ACCOUNTSTATE").getAsString());
        super.onSuccess(content);
        activity.showToast("登录成功");
        activity.loadUserConfig();
    }
}
