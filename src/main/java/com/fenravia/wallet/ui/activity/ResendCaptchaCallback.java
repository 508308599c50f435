package com.fenravia.wallet.ui.Activity;

/**
 * A code was sent again (or the error shows).
 */
class ResendCaptchaCallback extends CaptchaRequestCallback {

    ResendCaptchaCallback(RegisterCodeActivity activity) {
        super(activity);
    }
}
