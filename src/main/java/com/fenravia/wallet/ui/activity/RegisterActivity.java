/*
 * Collects a phone number and password for sign-up, checks them locally, and passes both to
 * NetApi.checkRegister along with a RegisterCallback that carries the same two values. onCreate
 * finds the views before binding listeners, because bindListeners uses the views that initViews
 * looks up. onResume fetches the NetApi instance, so netClient is set before any click can reach
 * attemptRegister. The activity is its own click handler, dispatching on view id, and its own
 * TextWatcher for the password field. Two text links open ServiceActivity with a title extra and a
 * URL extra.
 */
package com.fenravia.wallet.ui.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.ContactValidator;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.PasswordKeyListener;
import com.fenravia.wallet.ui.widget.PhoneKeyListener;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    private EditText phoneEdit;
    private EditText passwordEdit;
    private Button submitButton;
    private TextView serviceAgreementView;
    private TextView privacyPolicyView;
    private NetApi netClient;
    private PasswordKeyListener passwordKeyListener;
    private ImageView clearButton;
    private ImageView passwordToggle;
    private RelativeLayout phoneLayout;
    Intent serviceIntent;
    /**
     * Starts false to match the password input type set in initViews; togglePasswordVisibility
     * flips it before picking a branch.
     */
    private boolean passwordVisible = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitleText(getString(R.string.register));
        initViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume rather than once; attemptRegister dereferences it without a null
        // check.
        initNetClient();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }



    public void initNetClient() {
        netClient = NetApi.getInstance();
    }

    public void initViews() {
        phoneLayout = (RelativeLayout) findViewById(R.id.ll_regis_phone);
        // The phone and password rows both contain a child with the id et_input_text, so each
        // lookup is scoped to its own container rather than to the whole activity.
        phoneEdit = (EditText) phoneLayout.findViewById(R.id.et_input_text);
        phoneEdit.setHint(R.string.register_hint);
        phoneEdit.setKeyListener(new PhoneKeyListener());

        RelativeLayout passwordLayout = (RelativeLayout) findViewById(R.id.ll_reg_password);
        passwordKeyListener = new PasswordKeyListener();
        passwordEdit = (EditText) passwordLayout.findViewById(R.id.et_input_text);
        passwordEdit.setHint(R.string.password_hint);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT  | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The key listener is applied after setInputType because setting an input type can replace
        // a field's key listener.
        passwordEdit.setKeyListener(passwordKeyListener);
        float width = getResources().getDimension(R.dimen.icon_left);
        float height = getResources().getDimension(R.dimen.icon_top);
        Drawable d = getResources().getDrawable(R.drawable.safety);
        // setCompoundDrawables draws nothing without bounds, so the icon is sized from the
        // icon_left and icon_top dimensions, truncated to whole pixels.
        d.setBounds(0, 0, (int) width, (int) height);
        passwordEdit.setCompoundDrawables(d, null, null, null);

        passwordToggle = (ImageView) passwordLayout.findViewById(R.id.iv_show_password);
        passwordToggle.setVisibility(View.VISIBLE);

        // The clear button belongs to the password row, and only the password field gets this
        // watcher, so the button tracks and clears the password alone.
        clearButton = (ImageView) passwordLayout.findViewById(R.id.ib_clear);
        passwordEdit.addTextChangedListener(this);

        submitButton = (Button) findViewById(R.id.bt_continue);
        serviceAgreementView = (TextView) findViewById(R.id.tv_service_agreement);
        privacyPolicyView = (TextView) findViewById(R.id.tv_privacy_policy);
    }

    public void bindListeners() {
        passwordToggle.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        privacyPolicyView.setOnClickListener(this);
        serviceAgreementView.setOnClickListener(this);
    }

    public void attemptRegister() {
        String phone = phoneEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();

        // Both values are trimmed first, so input made only of spaces counts as empty. The checks
        // stop at the first failure and show one toast: an empty password with a valid phone
        // number gets the empty-field message, not the length message.
        if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)){
            showToast("手机号码或者密码不能为空");
        } else if (!ContactValidator.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号");
        } else if(!ContactValidator.isPasswordLengthValid(password)){
            showToast("密码长度需在6-12位");
        } else if (!ContactValidator.isPasswordCharsValid(password)) {
            showToast("密码只能以数字或字母组成");
        } else {
            // Progress is shown only on the branch that actually sends a request.
            showProgress(true);
            netClient.checkRegister(RegisterActivity.this, phone, password,
                    new RegisterCallback(RegisterActivity.this, phone, password));
        }
    }

    public void togglePasswordVisibility() {
        // The flag is flipped first, so the branch below describes the new state: visible uses
        // plain text, hidden adds the password variation.
        passwordVisible = !passwordVisible;

        if (passwordVisible) {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            // Reapplied after each input type change, which can swap out the field's key listener.
            passwordEdit.setKeyListener(passwordKeyListener);
            passwordToggle.setImageResource(R.drawable.password_visible);
            Editable text = passwordEdit.getText();
            // Puts the caret after the last character so typing continues at the end after the
            // switch.
            Selection.setSelection(text, text.length());
        } else {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordEdit.setKeyListener(passwordKeyListener);
            passwordToggle.setImageResource(R.drawable.password_hidden);
            Editable text = passwordEdit.getText();
            Selection.setSelection(text, text.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Also fires when the clear button empties the field through setText(""), which hides the
        // button again.
        if (TextUtils.isEmpty(s.toString())) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_clear:
                passwordEdit.setText("");
                break;
            case R.id.bt_continue:
                MobclickAgent.onEvent(this, "register_submit");
                attemptRegister();
                break;
            case R.id.tv_service_agreement:
                MobclickAgent.onEvent(this, "register_service_agreement");
                // Each link builds a fresh intent in the shared field and starts ServiceActivity
                // with a title and a URL extra.
                serviceIntent = new Intent(RegisterActivity.this, ServiceActivity.class);
                serviceIntent.putExtra("title", "注册服务协议");
                serviceIntent.putExtra("url", ApiUrls.SERVICE_AGREEMENT_URL);
                startActivity(serviceIntent);
                break;
            case R.id.tv_privacy_policy:
                MobclickAgent.onEvent(this, "register_privacy_policy");
                serviceIntent = new Intent(RegisterActivity.this, ServiceActivity.class);
                serviceIntent.putExtra("title", "隐私政策");
                serviceIntent.putExtra("url", ApiUrls.PRIVACY_POLICY_URL);
                startActivity(serviceIntent);
                break;
            case R.id.iv_show_password:
                togglePasswordVisibility();
                break;
            default:
                break;

        }
        // Runs after every click, including clicks that never set the field, so the field holds an
        // intent only during a single onClick call.
        serviceIntent = null;
    }

}
