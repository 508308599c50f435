package com.fenravia.wallet.utils;

import android.os.CountDownTimer;

/**
 * A countdown whose ticks and end go to a callback (the resend label of a code screen).
 */
public class CaptchaCountDownTimer extends CountDownTimer {

    public interface CountDownCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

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
}
