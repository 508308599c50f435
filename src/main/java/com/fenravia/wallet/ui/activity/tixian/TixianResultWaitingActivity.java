/*
 * Shows a spinning progress indicator and a seven-second countdown, then opens a result screen
 * chosen by the "title" extra. With "tixian" it titles itself as a withdrawal result and later
 * starts TixianResultSuccessActivity tagged "success". Any other value, including null, gives the
 * repayment title and leads to PaybackEarlyResultActivity. The timer started in initViews is
 * cancelled in onDestroy, so it cannot open the next screen after this one is gone.
 */
package com.fenravia.wallet.ui.activity.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.activity.payback.PaybackEarlyResultActivity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class TixianResultWaitingActivity extends BaseActivity {

    private TextView progressView;
    private TextView countdownView;
    RotateAnimation spinAnimation;
    private CountDownTimer countDownTimer;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_tixian_result_waiting);

        title = getIntent().getStringExtra("title");

        // The constant comes first in equals, so a missing extra falls into the repayment branch
        // instead of throwing.
        if ("tixian".equals(title)) {
            setTitleText("提现结果");
        } else {
            setTitleText("还款结果");
        }


        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initViews() {

        progressView = (TextView) this.findViewById(R.id.iv_waiting_progress);
        countdownView = (TextView) this.findViewById(R.id.tv_count_timer);

        startSpinAnimation();

        // Runs for 7000 ms in total with a tick every 1000 ms; onTick updates the seconds label
        // and onFinish navigates.
        countDownTimer = new ResultCountDownTimer(7000, 1000).start();
    }

    private void startSpinAnimation() {
        spinAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(1000);
        spinAnimation.setInterpolator(new LinearInterpolator());
        // Repeats until clearAnimation in onDestroy; fillAfter keeps the last rotation applied if
        // the animation ends.
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setFillAfter(true);

        // The spin starts 100 ms later rather than immediately, posted on a handler bound to the
        // current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressView.startAnimation(spinAnimation);
            }
        }, 100);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(TixianResultWaitingActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    class ResultCountDownTimer extends CountDownTimer {

        public ResultCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if ("tixian".equals(title)) {
                Intent intent = new Intent(TixianResultWaitingActivity.this, TixianResultSuccessActivity.class);
                intent.putExtra("tixianResultTag", "success");
                startActivity(intent);
            } else {
                Intent intent = new Intent(TixianResultWaitingActivity.this, PaybackEarlyResultActivity.class);
                startActivity(intent);
            }

            // Finishes itself, so going back from the result screen does not return to the
            // countdown.
            TixianResultWaitingActivity.this.finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 6500 ms left shows as "6s".
            String second = Long.toString(millisUntilFinished / 1000);
            countdownView.setText(second + "s");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops pending ticks and the onFinish navigation once the activity is destroyed, for
        // example after a back press.
        countDownTimer.cancel();
        progressView.clearAnimation();
    }
}
