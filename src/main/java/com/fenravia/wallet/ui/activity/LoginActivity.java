/*
 * Login screen. onCreate reads the entry flags, builds the phone and password inputs and binds the
 * clicks. The login button runs doLogin, which checks both fields and sends them through NetApi
 * with a PhoneLoginCallback. autoLogin, fetchUserInfo, fetchBankList and fetchProtocol are
 * package-private and not called inside this class; each starts one request with a callback that
 * holds this activity. isFromMain decides where Back leads and survives recreation through
 * onSaveInstanceState and readArguments.
 */
package com.fenravia.wallet.ui.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.dao.config.ConfigDao;
import com.fenravia.wallet.dao.login.LoginDao;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.PasswordKeyListener;
import com.fenravia.wallet.ui.widget.PhoneKeyListener;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    private EditText phoneEdit;
    private EditText passwordEdit;
    private Button loginButton;
    private TextView forgetView;
    private Button registerButton;
    private ImageView clearIcon;
    private ImageView passwordToggle;


    private PhoneKeyListener phoneKeyListener;
    private PasswordKeyListener passwordKeyListener;

    private boolean passwordVisible = false;

    boolean isReset;
    boolean isFromMain;
    NetApi netApi;

    /**
     * Branches on the stored account state. For "1" or "3" it queries LoginDao with the stored
     * user id and hands the result to a LoginCallback. Any other value, including none stored,
     * takes the else branch, which reports success, hides loading and moves on to loadUserConfig.
     */
    final void autoLogin() {
        if ("1".equals(CryptoUtils.readString(AppConfig.accountStateKey)) || "3".equals(CryptoUtils.readString(AppConfig.accountStateKey))) {
            LoginDao loginDao = new LoginDao();
            loginDao.query(LoginActivity.this, CryptoUtils.readString(AppConfig.userIdKey), new LoginCallback(LoginActivity.this));
        } else {
            showToast("登录成功");
            showLoading(false);
            loadUserConfig();
        }
    }

    final void fetchUserInfo() {
        netApi.requestUserInfo(this, new FetchUserCallback(this));
    }

    final void fetchBankList() {
        netApi.requestBankList(this, new FetchBankCallback(this));
    }

    final void fetchProtocol() {
        netApi.requestProtocol(this, new FetchProtocolCallback(this));
    }

    /**
     * This is where netApi gets its instance, so it must run before doLogin can be triggered, and
     * onCreate calls it before building the views. A restored Bundle takes priority over the
     * Intent, so the value saved in onSaveInstanceState wins after recreation. Without either
     * value, the flag is false.
     */
    public void readArguments(Bundle bundle) {
        netApi = NetApi.getInstance();
        Intent intent = getIntent();
        if (bundle != null) {
            isFromMain = bundle.getBoolean("isFromMain");
        } else {
            isFromMain = intent.getBooleanExtra("isFromMain", false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void initViews() {
        phoneKeyListener = new PhoneKeyListener();
        passwordKeyListener = new PasswordKeyListener();

        // Both containers hold a view with the id input, so each lookup is made inside its own
        // container rather than on the whole activity.
        RelativeLayout phoneContainer = (RelativeLayout) findViewById(R.id.phoneContainer);
        phoneEdit = (EditText) phoneContainer.findViewById(R.id.input);
        phoneEdit.setHint(R.string.hint_phone);
        phoneEdit.setKeyListener(phoneKeyListener);
        String username = CryptoUtils.readString(AppConfig.phoneKey);
        if (username != null) {
            phoneEdit.setText(username);
        }

        RelativeLayout passwordContainer = (RelativeLayout) findViewById(R.id.passwordContainer);
        passwordEdit = (EditText) passwordContainer.findViewById(R.id.input);
        passwordEdit.setHint(R.string.hint_password);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setKeyListener(passwordKeyListener);
        passwordEdit.addTextChangedListener(this);

        // setCompoundDrawables draws nothing unless the drawable has bounds, so the size is set
        // first from the two dimensions, truncated to whole pixels.
        float w = getResources().getDimension(R.dimen.indicator_width);
        float h = getResources().getDimension(R.dimen.indicator_height);
        Drawable leftIndicator = getResources().getDrawable(R.drawable.ic_password);
        leftIndicator.setBounds(0, 0, (int) w, (int) h);
        passwordEdit.setCompoundDrawables(leftIndicator, null, null, null);

        passwordToggle = (ImageView) passwordContainer.findViewById(R.id.action);
        passwordToggle.setVisibility(View.VISIBLE);

        // The clear icon sits in the password container and empties only the password. Its
        // visibility follows the password text through onTextChanged.
        clearIcon = (ImageView) passwordContainer.findViewById(R.id.clear);
        clearIcon.setOnClickListener(this);

        loginButton = (Button) findViewById(R.id.btn_login);
        forgetView = (TextView) findViewById(R.id.tv_forget);
        registerButton = (Button) findViewById(R.id.btn_register);
    }

    public void bindListeners() {
        passwordToggle.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgetView.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    /**
     * The shared static flag is written before startActivity, so the value is in place when the
     * reset screen starts.
     */
    public void openResetPassword() {
        Intent intent = new Intent(this, ResetPswActivity.class);
        AppConstants.resetFromSafeSetting = false;
        startActivity(intent);
    }

    /**
     * Both values are trimmed, so whitespace-only input counts as empty and outer spaces in the
     * password are not sent. The username and password also go to PhoneLoginCallback along with
     * the request.
     */
    public void doLogin() {
        String username = phoneEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            showToast("手机号或者密码不能为空");
            return;
        }
        showLoading(true);
        netApi.login(this, username, password, new PhoneLoginCallback(this, username, password));
    }

    public void loadUserConfig() {
        ConfigDao configDao = new ConfigDao();
        configDao.query(LoginActivity.this, CryptoUtils.readString(AppConfig.tokenKey), new ConfigCallback(this));
    }

    /**
     * Each branch reapplies the key listener after changing the input type, swaps the eye icon,
     * and puts the cursor at the end of the text so typing continues there.
     */
    public void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            passwordEdit.setKeyListener(passwordKeyListener);
            passwordToggle.setImageResource(R.drawable.ic_visible);
            Editable editable = passwordEdit.getText();
            Selection.setSelection(editable, editable.length());
        } else {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordEdit.setKeyListener(passwordKeyListener);
            passwordToggle.setImageResource(R.drawable.ic_invisible);
            Editable editable = passwordEdit.getText();
            Selection.setSelection(editable, editable.length());
        }
    }


    @Override
    public void onBackPressed() {
        // When the screen was not opened from the main screen, Back starts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP. If MainActivity is already in the task, this closes the
        // activities above it, this one included. The slide-out animation applies in both
        // branches.
        if (isFromMain) {
            super.onBackPressed();
        } else {
            Intent intent=new Intent();
            intent.setClass(this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        overridePendingTransition(0, R.anim.slide_to_right_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                passwordEdit.setText("");
                break;
            case R.id.action:
                togglePasswordVisibility();
                break;
            case R.id.btn_login:
                // The event is logged before doLogin, so a click is counted even when validation
                // stops the login.
                MobclickAgent.onEvent(this, "login_login_action");
                doLogin();
                break;

            case R.id.btn_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;

            case R.id.tv_forget:
                MobclickAgent.onEvent(this, "login_forget_password");
                openResetPassword();
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        isReset = getIntent().getBooleanExtra("reset", false);
        readArguments(savedInstanceState);
        setTitleText(getString(R.string.login));
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_back);
        }

        initViews();
        bindListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFromMain", isFromMain);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the password field has this watcher. The clear icon shows while the password has
        // any text and hides when it is empty.
        if (TextUtils.isEmpty(s.toString())) {
            clearIcon.setVisibility(View.GONE);
        } else {
            clearIcon.setVisibility(View.VISIBLE);
        }
    }
}
