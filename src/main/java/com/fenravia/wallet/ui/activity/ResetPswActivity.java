/*
 * First step of resetting the login password: reads a phone number, checks it, and asks NetApi to
 * send a code for the "loginpwd" purpose. The request passes an encrypted AppConfig.APP_KEY and a
 * ResetPhoneCallback that keeps the number. The reset button is the only control wired up, and
 * onClick forwards it to submitPhone.
 */
package com.fenravia.wallet.ui.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.ContactValidator;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.PhoneKeyListener;
import com.umeng.analytics.MobclickAgent;

public class ResetPswActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneEdit;
    private Button submitButton;
    private NetApi netClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_psw);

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void initViews() {
        phoneEdit = (EditText) findViewById(R.id.et_input_text);
        phoneEdit.setHint(R.string.register_hint);
        // Uses the same key listener class as the phone field on the registration screen.
        phoneEdit.setKeyListener(new PhoneKeyListener());

        submitButton = (Button) findViewById(R.id.bt_reset);
        // Fetched once here, unlike RegisterActivity, which fetches it again on every resume.
        netClient = NetApi.getInstance();

    }

    public void bindListeners() {
        submitButton.setOnClickListener(this);
    }

    public void submitPhone(){
        // The text is not trimmed, so leading or trailing spaces reach isPhoneNumber unchanged.
        String phone = phoneEdit.getText().toString();
        // Empty input stops here, so isPhoneNumber only ever sees non-empty text.
        if(phoneEdit!=null && TextUtils.isEmpty(phone)){
            showToast("手机号码不能为空");
        }
        else if (!ContactValidator.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号码");
        }
        else {
            // Progress is shown only when a request is actually sent.
            showProgress(true);
           netClient.sendCaptcha(ResetPswActivity.this,phone,CryptoUtils.encrypt(AppConfig.APP_KEY),"loginpwd",new ResetPhoneCallback(ResetPswActivity.this,phone));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_reset:
                submitPhone();
                break;
            default:
                break;
        }
    }
}
