package com.fenravia.wallet.ui.Activity.authentication;

import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.utils.PrefUtils;

/**
 * The name and ID number were accepted: they are kept (the liveness upload sends them again), and
 * the page follows the server's progress.
 */
class SubmitIdentityCallback extends AuthCallback {
    SubmitIdentityCallback(IdentifyActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String rows) {
        PrefUtils.put(AppConfig.KEY_REAL_NAME, activity.realName);
        PrefUtils.put(AppConfig.KEY_ID_NUMBER, activity.idNumber);
        super.onSuccess(rows);
    }
}
