/*
 * The confirm button of the safe settings' code dialog. A tap verifies the typed code for the
 * phone stored under USER_PHONE, with the purpose "loginpwd". On success it closes the dialog,
 * sets AppConstants.resetFromSafeSetting, and opens ResetPswConfirmActivity with the phone as
 * "phoneNum".
 */
package com.fenravia.wallet.ui.Activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenravia.wallet.Utils.PrefsHelper;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.ui.Activity.ResetPswConfirmActivity;
import com.fenravia.wallet.ui.Activity.ScreenCallback;

/**
 * Checks the texted code of the login-password reset; then the new password is asked for, and the
 * reset ends back in the safe settings.
 */
class ConfirmListener implements View.OnClickListener {

    private final SafeSettingActivity activity;
    private final EditText smsCodeView;

    ConfirmListener(SafeSettingActivity activity, EditText smsCodeView) {
        this.activity = activity;
        this.smsCodeView = smsCodeView;
    }

    @Override
    public void onClick(View v) {
        // Read once per tap and kept final, so the callback passes on the same phone that was
        // verified.
        final String phone = PrefsHelper.getString(AppConfig.USER_PHONE);
        activity.showLoading(true);
        // The code is trimmed, so spaces around it do not fail the check. An empty field is still
        // sent to the server.
        NetApi.getInstance().verifyCaptcha(activity, phone, null, smsCodeView.getText().toString().trim(), "loginpwd",
                new ScreenCallback<SafeSettingActivity>(activity) {
                    @Override
                    public void onSuccess(String content) {
                        super.onSuccess(content);
                        activity.dialog.dismiss();
                        // Set before the reset screen starts, so that screen can tell the reset
                        // began in the safe settings.
                        AppConstants.resetFromSafeSetting = true;
                        Intent intent = new Intent(activity, ResetPswConfirmActivity.class);
                        intent.putExtra("phoneNum", phone);
                        activity.startActivity(intent);
                    }
                });
    }
}
