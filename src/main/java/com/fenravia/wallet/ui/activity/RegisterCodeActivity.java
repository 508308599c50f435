/*
 * Second sign-up step: takes the phone number and password from the first step's intent, or from
 * saved state after recreation, and requests an SMS code for the "register" purpose. verifyCode
 * sends the typed code along with a VerifyCodeCallback that keeps it. completeRegistration sends
 * the phone, the password and a caller-supplied key to NetApi.register; it is not called from this
 * class. Each send path starts a timer of 60000 ms that ticks every 1000 ms. Only the two strings
 * are saved across recreation.
 */
package com.fenravia.wallet.ui.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.ContactValidator;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.PasswordKeyListener;
import com.umeng.analytics.MobclickAgent;

public class RegisterCodeActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout codeLayout;
    private EditText codeEdit;
    private Button nextButton;
    private TextView hintView;
    TextView getCaptchaView;
    String phoneNumber;
    String password;
    NetApi netClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_code);
        netClient = NetApi.getInstance();
        Intent intent = getIntent();

        // Saved state takes precedence over the intent, so after recreation both values come from
        // onSaveInstanceState under the same keys.
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString("phoneNum");
            password = savedInstanceState.getString("password");
        } else {
            this.phoneNumber = intent.getStringExtra("phoneNum");
            this.password = intent.getStringExtra("password");
        }

        setTitleText(getString(R.string.register));
        initViews();
        bindListeners();
        // A recreation (a rotation, say) keeps the code already sent.
        if (savedInstanceState == null) {
            requestCaptcha();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phoneNum", phoneNumber);
        outState.putString("password", password);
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

    public void initViews() {
        hintView = (TextView) findViewById(R.id.tv_verify_code_hint);
        // Built from the masked phone number, so phoneNumber must be assigned before initViews
        // runs, as onCreate does.
        hintView.setText("请输入手机" + ContactValidator.maskPhone(phoneNumber) + "收到的验证码");

        codeLayout = (RelativeLayout) findViewById(R.id.rl_regis_verify_code);
        codeEdit = (EditText) codeLayout.findViewById(R.id.et_input_text);
        codeEdit.setHint(R.string.verify_hint);
        float width = getResources().getDimension(R.dimen.icon_left);
        float height = getResources().getDimension(R.dimen.icon_top);
        Drawable codeIcon = getResources().getDrawable(R.drawable.verify_icon);
        codeIcon.setBounds(0, 0, (int) width, (int) height);
        codeEdit.setCompoundDrawables(codeIcon, null, null, null);
        // The code field uses the same PasswordKeyListener class as the sign-up password field, so
        // it accepts whatever characters that listener allows.
        codeEdit.setKeyListener(new PasswordKeyListener());

        getCaptchaView = (TextView) codeLayout.findViewById(R.id.tv_get_captcha);
        getCaptchaView.setVisibility(View.VISIBLE);

        nextButton = (Button) findViewById(R.id.tv_verify_next);
        // This also runs on recreation, when requestCaptcha is skipped, so the 60-tick countdown
        // restarts from the full 60 seconds.
        CaptchaCountDownTimer timer = new CaptchaCountDownTimer(this, 60000L, 1000L);
        timer.start();
    }

    public void bindListeners() {
        nextButton.setOnClickListener(this);
        getCaptchaView.setOnClickListener(this);
    }

    /**
     * 请求验证码
     */
    public void requestCaptcha() {
        showProgress(true);

        // "register" is the same purpose string that verifyCaptcha passes, so the send and the
        // check use one value; the second argument is null in this flow.
        netClient.sendCaptcha(RegisterCodeActivity.this, phoneNumber, null, "register", new CaptchaRequestCallback(RegisterCodeActivity.this));
    }

    public void resendCaptcha() {
        // Each tap creates and starts a new timer instance, and no reference to earlier timers is
        // kept here.
        CaptchaCountDownTimer timer = new CaptchaCountDownTimer(this, 60000L, 1000L);
        timer.start();
        showProgress(true);

        netClient.sendCaptcha(RegisterCodeActivity.this, phoneNumber, null, "register",
                new ResendCaptchaCallback(RegisterCodeActivity.this));
    }

    public void verifyCode() {
        // The code is trimmed but not checked for emptiness, so an empty string is sent as it
        // stands.
        String verifyCode = codeEdit.getText().toString().trim();
        showProgress(true);

        netClient.verifyCaptcha(RegisterCodeActivity.this, phoneNumber, null, verifyCode, "register",
                new VerifyCodeCallback(RegisterCodeActivity.this, verifyCode));
    }

    public void completeRegistration(String key) {
        // Reuses the phone number and password carried over from the first step, and shows no
        // progress indicator of its own.
        netClient.register(RegisterCodeActivity.this, phoneNumber, password, key,
                new RegistrationCallback(RegisterCodeActivity.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_verify_next:
                MobclickAgent.onEvent(this, "register_next_step");
                verifyCode();
                break;
            case R.id.tv_get_captcha:
                MobclickAgent.onEvent(this, "register_get_captcha");
                resendCaptcha();
                break;
        }
    }
}
