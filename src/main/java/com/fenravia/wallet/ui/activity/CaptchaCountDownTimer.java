package com.fenravia.wallet.ui.Activity;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The resend label of the code step counts down the seconds and can't be tapped until the end.
 */
class CaptchaCountDownTimer extends CountDownTimer {

    private final RegisterCodeActivity activity;

    CaptchaCountDownTimer(RegisterCodeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    TextView label() {
        return activity.getCaptchaView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        label().setText("重新获取(" + millisUntilFinished / 1000 + "S)");
        label().setClickable(false);
    }

    @Override
    public void onFinish() {
        label().setText("获取验证码");
        label().setClickable(true);
    }
}
