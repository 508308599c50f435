/*
 * Final reset step: shows the phone number as read-only text, collects a new password twice,
 * validates it, and sends the phone, the password and the confirmation to NetApi.resetPassword
 * with a ResetPasswordCallback. The phone number and the fromLogin flag come from the intent on
 * first launch and from saved state after recreation. onSaveInstanceState writes both back under
 * the same keys. fromLogin is kept but not read anywhere else in this class.
 */
package com.fenravia.wallet.ui.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.ContactValidator;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.PasswordKeyListener;
import com.umeng.analytics.MobclickAgent;

public class ResetPswConfirmActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout phoneLayout;
    private PasswordKeyListener passwordKeyListener;
    private EditText phoneEdit;
    private RelativeLayout passwordLayout;
    private EditText passwordEdit;
    private RelativeLayout confirmLayout;
    private EditText confirmEdit;
    private Button submitButton;
    private String phoneNumber;
    boolean fromLogin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_confirm);

        Intent intent = getIntent();
        // Saved state takes precedence, so a recreated screen keeps the number and the flag even
        // if the intent extras differ.
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString("phoneNum");
            fromLogin = savedInstanceState.getBoolean("isFromLogin", false);
        } else {
            phoneNumber = intent.getStringExtra("phoneNum");
            fromLogin = intent.getBooleanExtra("isFromLogin", false);
        }

        setTitleText(getString(R.string.reset_login_password));
        initViews();
        bindListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phoneNum", phoneNumber);
        outState.putBoolean("isFromLogin", fromLogin);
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
        phoneLayout = (RelativeLayout) findViewById(R.id.ll_regis_phone);
        phoneEdit = (EditText) phoneLayout.findViewById(R.id.et_input_text);
        // Turning off both focus modes stops the keyboard from opening on this field, so submit
        // reads back the number passed in from the previous step.
        phoneEdit.setFocusable(false);
        phoneEdit.setFocusableInTouchMode(false);
        phoneEdit.setText(phoneNumber);

        passwordLayout = (RelativeLayout) findViewById(R.id.ll_reg_password);
        passwordEdit = (EditText) passwordLayout.findViewById(R.id.et_input_text);
        float width = getResources().getDimension(R.dimen.icon_left);
        float height = getResources().getDimension(R.dimen.icon_top);
        Drawable d = getResources().getDrawable(R.drawable.password);
        // The bounds are set once, and the same drawable object goes to both password fields, so
        // both icons share this size.
        d.setBounds(0, 0, (int) width, (int) height);
        passwordEdit.setCompoundDrawables(d, null, null, null);
        passwordKeyListener = new PasswordKeyListener();
        passwordEdit.setKeyListener(passwordKeyListener);
        confirmLayout = (RelativeLayout) findViewById(R.id.ll_confirm_password);
        confirmEdit = (EditText) confirmLayout.findViewById(R.id.et_input_text);
        confirmEdit.setCompoundDrawables(d, null, null, null);
        confirmEdit.setKeyListener(passwordKeyListener);
        // The two fields share one layout id inside different containers, so only their hints tell
        // them apart.
        passwordEdit.setHint(R.string.password_hint3);
        confirmEdit.setHint(R.string.password_hint1);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        submitButton = (Button) findViewById(R.id.bt_submit);
    }

    public void bindListeners() {
        submitButton.setOnClickListener(this);
    }

    public void submit() {
        // Nothing is trimmed, so a password with surrounding spaces is validated and sent as it
        // stands.
        String phone = phoneEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String confirmPassword = confirmEdit.getText().toString();

        // The checks stop at the first failure: a pair that fails isPasswordLengthValid gets the
        // length message even if the two entries also differ.
        if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)||TextUtils.isEmpty(confirmPassword)){
            showToast("手机号码或者密码不能为空");
        } else if(!ContactValidator.isPasswordLengthValid(password)){
            showToast("密码长度需在6-12位");
        } else if (!ContactValidator.isPasswordCharsValid(password)) {
            showToast("密码只能以数字或字母组成");
        } else if (!password.equals(confirmPassword)) {
            showToast("新密码必须一致");
        } else {
            showProgress(true);
            // The phone value is read from the non-focusable field, so it is the number passed in
            // rather than anything the user typed.
            NetApi.getInstance().resetPassword(ResetPswConfirmActivity.this, phone, password, confirmPassword,
                    new ResetPasswordCallback(ResetPswConfirmActivity.this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                submit();
                break;
            default:
                break;
        }
    }
}
