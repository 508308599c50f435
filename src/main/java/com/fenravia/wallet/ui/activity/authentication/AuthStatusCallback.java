package com.fenravia.wallet.ui.Activity.authentication;

import com.fenravia.wallet.Utils.PrefsHelper;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.utils.PrefUtils;
import com.google.gson.JsonParser;

/**
 * The server's progress (PROGRESSSTATUS, finished stages) is kept; when it moved on, the page of the
 * next stage is shown, and at 4 the user goes home.
 */
class AuthStatusCallback extends AuthCallback {
    AuthStatusCallback(IdentifyActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String rows) {
        activity.showLoading(false);
        String step = new JsonParser().parse(rows).getAsJsonObject().get("PROGRESSSTATUS").getAsString();
        if (step.equals(PrefsHelper.getString(AppConfig.KEY_AUTH_STEP))) return;
        PrefUtils.put(AppConfig.KEY_AUTH_STEP, step);
        switch (step) {
            case "1":
                activity.showPageTwo();
                break;
            case "2":
                activity.showPageThree();
                break;
            case "3":
                activity.showPageFour();
                break;
            case "4":
                activity.showToast("您已经认证完毕");
                activity.goToMain(step, false);
                break;
            default:
                break;
        }
    }
}
