/*
 * Turns the login reply into stored session data and closes the gesture check screen, or reports a
 * wrong gesture to that screen.
 */
package com.fenravia.wallet.ui.Activity.gesture_lock;

import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.netutil.RequestCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The gesture was right: the new session is kept and the app opens again; otherwise a try is lost.
 */
class LoginCallback implements RequestCallback {

    private final CheckoutGestureLockActivity activity;

    LoginCallback(CheckoutGestureLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        // TOKEN, CUSTOMERID and ACCOUNTSTATE must all be present, because Gson's get returns null
        // for a missing key and getAsString on that throws.
        JsonObject row = JsonParser.parseString(content).getAsJsonObject();
        PrefUtils.saveToken(row.get("TOKEN").getAsString());
        PrefUtils.put(AppConfig.userIdKey, row.get("CUSTOMERID").getAsString());
        PrefUtils.put(AppConfig.accountStateKey, row.get("ACCOUNTSTATE").getAsString());
        activity.showLoading(false);
        activity.finish();
    }

    @Override
    public void onFail(String error) {
        activity.showLoading(false);
        // The server's error text is not shown; the activity decides what a wrong try means.
        activity.onPasswordWrong();
    }
}
