/*
 * Security settings screen with three rows. The trade-password row opens ResetTradepswActivity.
 * The login-password row requests an SMS captcha, with LoginPswCallback handling the reply. The
 * identity row shows a dialog with the masked account name and a code input. The dialog and its
 * builder are cached in fields, and a result code of 900 in onActivityResult dismisses and drops
 * the dialog so the next tap builds a new one.
 */
package com.fenravia.wallet.ui.Activity.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.ContactValidator;
import com.fenravia.wallet.Utils.PrefsHelper;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class SafeSettingActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout tradePswLayout, loginPswLayout, identityLayout;
    private NetApi netClient;
    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;
    Intent nextIntent;

    /**
     * The builder is created once and then reused. The view is inflated with new listeners on
     * every call, but an existing dialog is shown again unchanged. The new view therefore takes
     * effect only after dialog has been set back to null.
     */
    void showVerifyDialog() {
        if(dialogBuilder == null) {
            dialogBuilder  = new AlertDialog.Builder(this);
        }
        dialogBuilder.setCancelable(false);
        View alertView = View.inflate(this, R.layout.dialog_reset_login_psw,null);
        TextView mobileView = (TextView) alertView.findViewById(R.id.user_account);
        EditText smsCodeView =(EditText) alertView.findViewById(R.id.verify_input);
        // Shows the masked USER_NAME, while the login-password path uses USER_PHONE.
        mobileView.setText(ContactValidator.maskAccount(PrefsHelper.getString(AppConfig.USER_NAME)));
        alertView.findViewById(R.id.cancel_alert).setOnClickListener(new CancelListener(this));
        // Both listeners get this activity, and ConfirmListener also gets the code field so it can
        // read what was typed.
        alertView.findViewById(R.id.confirm_alert).setOnClickListener(new ConfirmListener(this, smsCodeView));
        dialogBuilder.setView(alertView);
        if(dialog == null) {
            dialog = dialogBuilder.show();
        } else {
            dialog.show();
        }

    }

    private void verifyLoginPassword() {
        showLoading(true);
        // Passes the stored USER_PHONE, null and the literal "loginpwd", after turning on the
        // loading indicator.
        netClient.sendCaptcha(this, PrefsHelper.getString(AppConfig.USER_PHONE), null, "loginpwd",
            new LoginPswCallback(this));
    }

    public void initViews() {
        tradePswLayout = (RelativeLayout) findViewById(R.id.account_settings_reset_pswd);
        TextView tradePswTitle = (TextView) tradePswLayout.findViewById(R.id.mine_item_title);
        identityLayout = (RelativeLayout) findViewById(R.id.account_settings_identity_verify);
        loginPswLayout = (RelativeLayout) findViewById(R.id.account_settings_reset_login_pswd);
        TextView loginPswTitle = (TextView) loginPswLayout.findViewById(R.id.mine_item_title);
    }

    public void bindListeners() {
        tradePswLayout.setOnClickListener(this);
        loginPswLayout.setOnClickListener(this);
        identityLayout.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 900 is the only result code acted on; any other result leaves the dialog as it is.
        if(resultCode == 900) {
            if(dialog!= null && dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_settings_reset_pswd:
                nextIntent = new Intent(this,ResetTradepswActivity.class);
                startActivity(nextIntent);
                break;
            case R.id.account_settings_reset_login_pswd:
                verifyLoginPassword();
                break;
            case R.id.account_settings_identity_verify:
                showVerifyDialog();
                break;
            default: break;
        }
        // Because nextIntent is cleared after each click, it holds a value only while the
        // trade-password row starts its activity.
        nextIntent = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_setting);
        // netClient must be set before any click, because verifyLoginPassword uses it directly.
        netClient = NetApi.getInstance();
        setTitleText(getString(R.string.security_settings));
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
}
