package com.fenravia.wallet.ui.Activity;

import com.fenravia.wallet.ui.base.BaseActivity;

/**
 * A code was sent (or the error shows).
 */
class CaptchaRequestCallback extends ScreenCallback<BaseActivity> {

    CaptchaRequestCallback(BaseActivity activity) {
        super(activity);
    }
}
