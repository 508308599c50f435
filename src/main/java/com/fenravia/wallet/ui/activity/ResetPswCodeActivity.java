/*
 * Second step of the password reset: shows the masked phone number from the intent, lets the user
 * request another code, and sends the typed code to verifyCaptcha for the "loginpwd" purpose with
 * an encrypted APP_KEY. Unlike the registration code screen, it sends no code when it opens. A
 * 60000 ms timer with 1000 ms ticks starts in onCreate, before initViews. fromLogin is read but
 * not used in this class, and nothing is saved for recreation, so phoneNumber always comes from
 * the intent.
 */
package com.fenravia.wallet.ui.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.ContactValidator;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.PhoneKeyListener;
import com.umeng.analytics.MobclickAgent;

public class ResetPswCodeActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout codeLayout;
    private EditText codeEdit;
    private Button nextButton;
    private NetApi netClient;
    private TextView phoneView;
    String phoneNumber;
    TextView resendView;
    boolean fromLogin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_code);

        //获取电话号码
        Intent intent = getIntent();
        // If the extra is absent, phoneNumber stays null and initViews leaves the phone label
        // unchanged; fromLogin defaults to false.
        if (intent != null) {
            phoneNumber = intent.getStringExtra("phoneNum");
            fromLogin = intent.getBooleanExtra("isFromLogin", false);
        }

        netClient = NetApi.getInstance();

        new ResetCountDownTimer(this, 60000L, 1000L).start();

        setTitleText(getString(R.string.reset_login_password));
        initViews();
        bindListeners();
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
        phoneView = (TextView) findViewById(R.id.tv_reset_phone);
        if (phoneNumber != null) {
            phoneView.setText(ContactValidator.maskPhone(phoneNumber));
        }

        codeLayout = (RelativeLayout) findViewById(R.id.rl_regis_verify_code);
        codeEdit = (EditText) codeLayout.findViewById(R.id.et_input_text);
        codeEdit.setHint(R.string.verify_hint);
        float width = getResources().getDimension(R.dimen.icon_left);
        float height = getResources().getDimension(R.dimen.icon_top);
        Drawable d = getResources().getDrawable(R.drawable.verify_icon);
        d.setBounds(0, 0, (int) width, (int) height);
        codeEdit.setCompoundDrawables(d, null, null, null);
        // The code field takes the phone key listener, so it accepts the same characters as a
        // phone field.
        codeEdit.setKeyListener(new PhoneKeyListener());

        resendView = (TextView) codeLayout.findViewById(R.id.tv_get_captcha);
        resendView.setVisibility(View.VISIBLE);

        nextButton = (Button) findViewById(R.id.bt_reset);
    }

    public void bindListeners() {
        resendView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    public void resendCode(){
        // Resending shows progress but starts no new timer, unlike resendCaptcha on the
        // registration code screen.
        showProgress(true);
        netClient.sendCaptcha(ResetPswCodeActivity.this,phoneNumber,CryptoUtils.encrypt(AppConfig.APP_KEY),"loginpwd",new ResetCodeResendCallback(ResetPswCodeActivity.this));
    }

    public void verifyCode(){
        String code = codeEdit.getText().toString().trim();

        // The trimmed code only has to be non-empty; no length or format check is made before it
        // is sent.
        if(TextUtils.isEmpty(code)){
            showToast("短信验证码不能为空");
        }
        else {
            showProgress(true);
            // Calls NetApi.getInstance() again rather than using the netClient field.
            NetApi.getInstance().verifyCaptcha(ResetPswCodeActivity.this,phoneNumber,CryptoUtils.encrypt(AppConfig.APP_KEY),code,"loginpwd",new ResetCodeVerifyCallback(ResetPswCodeActivity.this));
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_get_captcha:
                resendCode();
                break;
            case R.id.bt_reset:
                verifyCode();
                break;
            default:
                break;
        }
    }
}
