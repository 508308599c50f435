/*
 * Second registration step: it shows the masked phone number, lets the user request an SMS
 * captcha, and submits phone, captcha and password to a RegisterCodePresenter. initData reads
 * phone and password from the intent and builds a 60-second countdown. initViews ties the captcha
 * field to the commit button through isValid. When a String event reaches captchaGet on the main
 * thread, the countdown starts and locks the resend text. Events arrive only between EventBus
 * registration in onCreate and unregistration in onDestroy.
 */
package com.fenravia.wallet.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenravia.wallet.R;
import com.fenravia.wallet.base.BaseContentActivity;
import com.fenravia.wallet.base.BasePresenter;
import com.fenravia.wallet.binding.BundleField;
import com.fenravia.wallet.utils.CaptchaCountDownTimer;
import com.fenravia.wallet.utils.CommonUtils;
import com.fenravia.wallet.utils.SystemUtility;
import com.fenravia.wallet.watcher.EnableButtonWatcher;
import com.fenravia.wallet.watcher.InputValidator;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 验证码获取页面
 */

public class RegisterCodeActivity extends BaseContentActivity implements InputValidator {

    @BundleField(key = "phone")
    private String phone;
    @BundleField(key = "password")
    private String password;

    @BindView(R.id.et_validate_code)
    EditText etValidateCode;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_counter)
    TextView tvCounter;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Built in initData, and captchaGet calls start on it, so it must exist before any captcha
     * event is posted.
     */
    private CaptchaCountDownTimer countDownTimer;

    // 验证码发送成功后开始倒计时
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void captchaGet(String captcha) {
        countDownTimer.start();
    }

    @Override
    public void requestCaptcha() {
        // The base request runs first, then the presenter is asked for a captcha for the stored
        // phone.
        super.requestCaptcha();
        ((RegisterCodePresenter) presenter).sendCaptcha(phone);
    }

    /**
     * 验证码不为空时返回true,可以进行注册操作
     */
    @Override
    public boolean isValid() {

        String code = etValidateCode.getText() == null ? "" : etValidateCode.getText().toString();
        // Spaces are removed before the empty check, so "1 2" counts as the code "12" and a field
        // of only spaces counts as empty.
        code = code.replace(" ", "");

        if (TextUtils.isEmpty(code)) {
            return false;
        }

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_code;
    }

    @Override
    public void initViews() {

        // The watcher gets this activity as its InputValidator and the commit button, so each text
        // change is checked against isValid.
        etValidateCode.addTextChangedListener(new EnableButtonWatcher(this, btnCommit));

    }

    @Override
    public String getTitleText() {
        return getString(R.string.text_register);
    }

    @Override
    public void refreshData() {
        tvHint.setText("请输入手机" + CommonUtils.maskCardNumber(phone) + "收到的验证码");
    }

    @Override
    public void initData() {
        phone = getIntent().getStringExtra("phoneNum");
        password = getIntent().getStringExtra("password");
        countDownTimer = new CaptchaCountDownTimer(60 * 1000, 1000, new CaptchaCountDownTimer.CountDownCallback() {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 59 500 ms left shows as 59.
                String secondsLeft = Long.toString(millisUntilFinished / 1000);

                tvCounter.setText("重新获取(" + secondsLeft + "S)");
                tvCounter.setTextColor(getResources().getColor(R.color.text_hint_color));
                // Resend stays locked while the countdown runs and is unlocked again in onFinish.
                tvCounter.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvCounter.setText("获取验证码");
                tvCounter.setClickable(true);
                tvCounter.setTextColor(getResources().getColor(R.color.color_deep_blue));
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @OnClick({R.id.btn_commit, R.id.tv_counter})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any analytics event or request is sent.
        if (SystemUtility.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.btn_commit:
                MobclickAgent.onEvent(this, "register_next_step");
                commitRegister();
                break;
            // Resend goes straight to the presenter, without the base requestCaptcha step.
            case R.id.tv_counter:
                MobclickAgent.onEvent(this, "register_get_captcha");
                ((RegisterCodePresenter) presenter).sendCaptcha(phone);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    public RegisterCodePresenter createPresenter() {
        return new RegisterCodePresenter(this);
    }

    /**
     * 提交注册
     */
    public void commitRegister() {
        String captcha = etValidateCode.getText().toString();
        // Spaces are stripped as in isValid, so the presenter receives exactly the code that
        // passed validation.
        captcha = captcha.replace(" ", "");
        ((RegisterCodePresenter) presenter).register(phone, captcha, password);
    }

}
