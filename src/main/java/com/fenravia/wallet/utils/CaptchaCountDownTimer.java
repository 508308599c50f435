package com.fenravia.wallet.utils;

import android.os.CountDownTimer;

/**
 * The countdown before a new verification code may be asked for; each tick and the end go to the
 * callback.
 */
public class CaptchaCountDownTimer extends CountDownTimer {
    private final CountDownCallback callback;

    public CaptchaCountDownTimer(long millisInFuture, long countDownInterval, CountDownCallback callback) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        callback.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }

    public interface CountDownCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
