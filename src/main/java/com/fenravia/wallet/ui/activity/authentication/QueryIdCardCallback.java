package com.fenravia.wallet.ui.Activity.authentication;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The name registered for the ID number fills the name field.
 */
class QueryIdCardCallback extends AuthCallback {
    QueryIdCardCallback(IdentifyActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String rows) {
        activity.showLoading(false);
        JsonObject info = new JsonParser().parse(rows).getAsJsonObject();
        if (info.has("NAME")) activity.ocrHelper.nameEdit.setText(info.get("NAME").getAsString());
    }
}
