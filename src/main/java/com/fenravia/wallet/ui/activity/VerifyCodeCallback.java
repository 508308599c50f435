package com.fenravia.wallet.ui.Activity;

import com.google.gson.JsonParser;

/**
 * The code is right: registration goes on with the key the server gave for it.
 */
class VerifyCodeCallback extends ScreenCallback<RegisterCodeActivity> {

    VerifyCodeCallback(RegisterCodeActivity activity, String code) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        activity.completeRegistration(JsonParser.parseString(content).getAsJsonObject().get("KEY").getAsString());
    }
}
