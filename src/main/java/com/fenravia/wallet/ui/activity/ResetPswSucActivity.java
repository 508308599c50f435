/*
 * After a password reset, shows a success text whose trailing seconds count down, then opens
 * either the login screen or the safety settings screen and closes itself. The countdown starts
 * fresh in each onResume and is cancelled in each onPause, so leaving and returning restarts the
 * full four seconds. When the timer finishes, the static AppConstants.resetFromSafeSetting flag
 * decides which screen opens next. The finish animation slides the next screen in from the bottom.
 */
package com.fenravia.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.ui.Activity.LoginActivity;
import com.fenravia.wallet.ui.Activity.mine.SafeSettingActivity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 重置密码成功界面
 */
public class ResetPswSucActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onResume and cancelled in onPause, which always follows an onResume.
     */
    CountDownTimer countDownTimer;
    TextView successText;
    String successMessage;

    private void startCountDown(){
        // Runs four seconds with one-second ticks. The shown seconds are truncated, so 3999 ms
        // remaining shows 3.
        countDownTimer = new ResetCountDownTimer(4000,1000);
        countDownTimer.start();
    }

    private void initListeners() {

    }

    private void initViews() {
        successText = (TextView) findViewById(R.id.tv_success);
        // The layout's text is captured once as the template, so each tick rewrites from the
        // original and not from the previous tick's text.
        successMessage = successText.getText().toString();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reset_psw_suc);
        setTitleText(getString(R.string.text_resetpsw_change));
        initViews();
        initListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume counts down again from the start.
        countDownTimer.cancel();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCountDown();
        MobclickAgent.onResume(this);
    }

    class ResetCountDownTimer extends CountDownTimer {

        public ResetCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            Intent intent;
            // The static flag set elsewhere picks where to go, and when it is false the login
            // screen opens.
            if (!AppConstants.resetFromSafeSetting) {
                intent = new Intent(ResetPswSucActivity.this, LoginActivity.class);
            } else {
                intent = new Intent(ResetPswSucActivity.this, SafeSettingActivity.class);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.slide_bottom_in, 0);
            // Finishing keeps this screen off the back stack after the redirect.
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String time = Long.toString(millisUntilFinished / 1000);
            // Cuts the last three characters and appends the seconds and "S)". For a text ending
            // in "(4S)", a tick of 3 gives "(3S)". This holds only while the template ends in one
            // digit plus "S)".
            String msg = successMessage.substring(0, successMessage.length() - 3) + time + "S)";
            successText.setText(msg);
        }
    }
}
