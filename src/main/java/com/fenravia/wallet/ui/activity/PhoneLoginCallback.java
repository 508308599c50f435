/*
 * Password login step: the reply row's token, customer id and account state are stored in
 * preferences together with the typed phone number, and then the user's profile is fetched.
 */
package com.fenravia.wallet.ui.Activity;

import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.utils.PrefUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Keeps the session of a password login, then loads the user's data.
 */
class PhoneLoginCallback extends ScreenCallback<LoginActivity> {

    private final String phone;

    PhoneLoginCallback(LoginActivity activity, String phone, String password) {
        super(activity);
        this.phone = phone;
    }

    @Override
    public void onSuccess(String content) {
        // If TOKEN, CUSTOMERID or ACCOUNTSTATE is missing, get returns null and getAsString
        // throws, so the steps after it, including the profile fetch, are skipped.
        JsonObject row = JsonParser.parseString(content).getAsJsonObject();
        PrefUtils.saveToken(row.get("TOKEN").getAsString());
        PrefUtils.put(AppConfig.userIdKey, row.get("CUSTOMERID").getAsString());
        // The phone stored is the one the user typed, not a value from the reply.
        PrefUtils.put(AppConfig.phoneKey, phone);
        PrefUtils.put(AppConfig.accountStateKey, row.get("ACCOUNTSTATE").getAsString());
        activity.fetchUserInfo();
    }
}
