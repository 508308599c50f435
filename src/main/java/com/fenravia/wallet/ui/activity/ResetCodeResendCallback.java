package com.fenravia.wallet.ui.Activity;

/**
 * A reset code was sent again (or the error shows).
 */
class ResetCodeResendCallback extends CaptchaRequestCallback {

    ResetCodeResendCallback(ResetPswCodeActivity activity) {
        super(activity);
    }
}
