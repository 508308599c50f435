/*
 * Lets the user prove they know the current trade password. A non-empty entry from the grid input
 * is sent to NetApi's trade-password check, with loading shown and ResetRememberCallback handling
 * the reply. refreshState runs on every resume, and its body is empty.
 */
package com.fenravia.wallet.ui.Activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.tradepassword.GridPasswordView;
import com.umeng.analytics.MobclickAgent;

/**
 * Description: 设置交易密码by记住原来密码
 */

public class ResetRememberActivity extends BaseActivity implements View.OnClickListener {

    private Button confirmButton;
    private GridPasswordView oldPasswordView;


    public void refreshState() {

    }

    public void initViews() {
        oldPasswordView = (GridPasswordView) findViewById(R.id.activity_reset_trade_psw_input);
        // The confirm button uses the id question_check_confirm, the same id as in
        // QuestionCheckActivity's layout, and onClick matches on it.
        confirmButton = (Button) findViewById(R.id.question_check_confirm);
    }

    public void bindListeners() {
        confirmButton.setOnClickListener(this);
    }

    public void verifyOldPassword() {
        // The input is trimmed before the empty check, so an entry of only spaces counts as empty.
        String oldPsw = oldPasswordView.getPassWord().trim();
        if(TextUtils.isEmpty(oldPsw)) {
            showToast("请输入原交易密码");
        } else {
            showLoading(true);
            NetApi.getInstance()
                .checkTradePassword(this, oldPsw, new ResetRememberCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.question_check_confirm:
                verifyOldPassword();
                break;
            default: break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_trade_psw_by_remember);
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
        refreshState();
    }
}
