package com.fenravia.wallet.ui.Activity;

import com.fenravia.wallet.utils.PrefUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * The last step of a login: ConfigDao's settings of the user are kept, and the login screen returns.
 */
class ConfigCallback extends ScreenCallback<LoginActivity> {

    ConfigCallback(LoginActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        for (Map.Entry<String, JsonElement> setting : JsonParser.parseString(content).getAsJsonObject().entrySet()) {
            PrefUtils.put(setting.getKey(), setting.getValue().getAsString());
        }
        activity.finish();
    }
}
