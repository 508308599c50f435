package com.fenravia.wallet.ui.Activity;

import com.fenravia.wallet.utils.PrefUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * The older screens' stored values, read from the app's preferences, and their encryption. As
 * ConfigDao's callback it keeps the user's settings, the last step of a login, and the login
 * screen returns.
 */
public class CryptoUtils extends ScreenCallback<LoginActivity> {

    public CryptoUtils(LoginActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        for (Map.Entry<String, JsonElement> setting : JsonParser.parseString(content).getAsJsonObject().entrySet()) {
            PrefUtils.put(setting.getKey(), setting.getValue().getAsString());
        }
        activity.finish();
    }

    public static String readString(String key) {
        return (String) PrefUtils.get(key, "");
    }

    public static long readLong(String key) {
        return (Long) PrefUtils.get(key, 0L);
    }

    public static void writeLong(String key, long value) {
        PrefUtils.put(key, value);
    }

    public static String encrypt(String text) {
        return com.fenravia.wallet.Utils.crypto.CryptoUtils.encrypt(text);
    }
}
