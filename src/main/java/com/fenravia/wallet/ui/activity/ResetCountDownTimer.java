/*
 * Countdown of the reset code screen. It keeps the register countdown's text and clickability
 * handling and only changes which label it writes to.
 */
package com.fenravia.wallet.ui.Activity;

import android.widget.TextView;

/**
 * The reset code step's resend countdown.
 */
class ResetCountDownTimer extends CaptchaCountDownTimer {

    private final ResetPswCodeActivity activity;

    ResetCountDownTimer(ResetPswCodeActivity activity, long millisInFuture, long countDownInterval) {
        // The register activity is passed as null; it is never read, because label is overridden
        // to return the reset screen's view.
        super(null, millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    TextView label() {
        return activity.resendView;
    }
}
