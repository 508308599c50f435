/*
 * Checks a drawn gesture against the login service for the phone number saved in preferences, and
 * allows five failed attempts. The gesture view's finish listener sends empty gestures to
 * onPasswordWrong and all others to verifyPassword. verifyPassword encrypts the gesture and starts
 * an asynchronous UserDao.login, whose result comes back through a LoginCallback built on this
 * activity. remainingTries is the shared counter: onPasswordWrong lowers it, and
 * checkRetryExhausted leaves for LoginActivity once it reaches zero. The reset and logout buttons
 * also leave for LoginActivity, and logout clears preferences first.
 */
package com.fenravia.wallet.ui.Activity.gesture_lock;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.ContactValidator;
import com.fenravia.wallet.Utils.PrefsHelper;
import com.fenravia.wallet.Utils.crypto.CryptoUtils;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.dao.user.UserDao;
import com.fenravia.wallet.ui.Activity.LoginActivity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.GestureLockView;

public class CheckoutGestureLockActivity extends BaseActivity implements View.OnClickListener {

    private TextView resetView;
    private TextView logoutView;
    private TextView tipView;
    private GestureLockView gestureLockView;
    private Animation shakeAnimation;//震动动画
    /**
     * Starts at 5 and drops by one per failure, so the fifth wrong gesture takes it from 1 to 0
     * and triggers the jump to login.
     */
    private int remainingTries = 5;//剩余尝试次数
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesturelock_main);
        initViews();
    }

    public void initViews() {
        resetView = (TextView) this.findViewById(R.id.tv_reset);
        logoutView = (TextView) this.findViewById(R.id.tv_logout);
        resetView.setOnClickListener(this);
        logoutView.setOnClickListener(this);

        // Read once here, then passed to verifyPassword as the login identifier and shown in the
        // tip as a formatted number.
        phone = PrefsHelper.getString(AppConfig.KEY_PHONE).trim();
        gestureLockView = (GestureLockView) findViewById(R.id.gesturelock);
        tipView = (TextView) findViewById(R.id.tip);
        tipView.setText(ContactValidator.formatPhone(phone));
        //初始化震动动画
        shakeAnimation = new TranslateAnimation(-20, 20, 0, 0);
        shakeAnimation.setDuration(50);
        shakeAnimation.setRepeatCount(2);
        shakeAnimation.setRepeatMode(Animation.REVERSE);

        gestureLockView.setOnGestureFinishListener(new GestureLockView.OnGestureFinishListener() {
            @Override
            public void onGestureFinish(String gesture) {
                try {
                    // An empty gesture counts as a failed attempt without contacting the server.
                    if (gesture == null || gesture.length() == 0) {
                        onPasswordWrong();
                    } else {
                        verifyPassword(phone, gesture);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    final void verifyPassword(String phone, String gesture) {
        UserDao userDao = new UserDao(this);
        try {
            gesture = CryptoUtils.encrypt(gesture);
        } catch (Exception e) {

        }
        // The loading indicator appears before the asynchronous login; hiding it and handling the
        // outcome are left to LoginCallback.
        showLoading(true);
        userDao.login(this, phone, gesture, new LoginCallback(this));
    }

    final void onPasswordWrong() {
        // The counter drops before the check, so the message shows the tries left after this
        // failure: the first wrong gesture shows 4.
        remainingTries--;
        if (!checkRetryExhausted()) {
            tipView.setTextColor(Color.parseColor("#FF2525"));
            tipView.setVisibility(View.VISIBLE);
            tipView.setText("密码错误，还可以输入" + remainingTries + "次");
            tipView.startAnimation(shakeAnimation);
        }
    }

    /**
     * Returns true once the activity has started LoginActivity and is finishing, so the caller
     * skips updating the tip.
     */
    public boolean checkRetryExhausted() {
        if (remainingTries == 0) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("reset", true);
            startActivity(intent);
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                //手势重置
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("reset", true);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_logout:
                // Unlike reset, logout wipes all stored preferences, including the saved phone,
                // and opens login without the reset flag.
                PrefsHelper.clear();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }
}
