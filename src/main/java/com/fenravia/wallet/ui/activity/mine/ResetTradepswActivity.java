/*
 * Offers two ways to reset the trade password. One row opens ResetRememberActivity to verify the
 * old password. The other asks the server through NetApi to start a phone-based reset, with a
 * loading indicator shown and ResetTradepswCallback handling the reply. A hint at the top names
 * the account being reset in masked form.
 */
package com.fenravia.wallet.ui.Activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.ContactValidator;
import com.fenravia.wallet.Utils.PrefsHelper;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Description:修改交易密码
 */

public class ResetTradepswActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rememberLayout, verifyLayout;
    private Intent nextIntent;

    /**
     * No code is entered here; this only sends the request and leaves the next step to
     * ResetTradepswCallback.
     */
    private void sendVerifyCode() {
        showLoading(true);
        NetApi.getInstance().requestTradePswReset(this, new ResetTradepswCallback(this));
    }

    public void initViews() {
        TextView hintView = (TextView) findViewById(R.id.reset_tradepsw_hint_text);
        // Reads the account through a PrefsHelper instance. An empty or null value falls back to a
        // fully masked placeholder.
        String phone = new PrefsHelper(this).getString(AppConfig.USER_ACCOUNT);
        if(!TextUtils.isEmpty(phone)) {
            hintView.setText("你正在为" + ContactValidator.maskAccount(phone)+ "重置交易密码");
        } else {
            hintView.setText("你正在为****重置交易密码");
        }

        // Both rows share one item layout, so each title is found inside its own row.
        rememberLayout = (RelativeLayout) findViewById(R.id.reset_tradepsw_remember);
        TextView rememberTitle = (TextView) rememberLayout.findViewById(R.id.mine_item_title);
        rememberTitle.setText(R.string.reset_account_remember_title);

        verifyLayout = (RelativeLayout) findViewById(R.id.reset_tradepsw_verify_phone);
        TextView phoneTitle = (TextView) verifyLayout.findViewById(R.id.mine_item_title);
        phoneTitle.setText(R.string.reset_account_phone_title);
    }

    public void bindListeners() {
        rememberLayout.setOnClickListener(this);
        verifyLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_tradepsw_remember:
                nextIntent = new Intent(this, ResetRememberActivity.class);
                startActivity(nextIntent);
                break;
            case R.id.reset_tradepsw_verify_phone:
                sendVerifyCode();
                break;
            default: break;
        }
        // nextIntent lives only for one click. It is cleared after startActivity has used it and
        // stays null on the phone path.
        nextIntent = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_tradepsw);
        setTitleText(getString(R.string.trade_psw_title));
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
