/*
 * Sets a new trade password from two grid password inputs. When confirm is tapped, submitTradePsw
 * checks both entries locally. Only if they pass does it show loading and send the new password
 * through NetApi, with TradePswCallback handling the reply.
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
 * Description: 交易密码设置
 */

public class CommitTradePswActivity extends BaseActivity implements View.OnClickListener {

    private Button confirmButton;
    private GridPasswordView newPasswordView;
    private GridPasswordView confirmPasswordView;

    public void initViews() {
        newPasswordView = (GridPasswordView) findViewById(R.id.tradepswd_new_input);
        confirmPasswordView = (GridPasswordView) findViewById(R.id.tradepswd_confirm_input);
        confirmButton = (Button) findViewById(R.id.tradepswd_confirm_button);
    }

    public void bindListeners() {
        confirmButton.setOnClickListener(this);
    }

    /**
     * Checks run in this order: either value empty after trimming, then a new length other than 6,
     * then a mismatch. For example, "12345"/"12345" gets the length message and "123456"/"123457"
     * gets the mismatch message. "123456"/"" gets the empty message, even though only the
     * confirmation is blank.
     */
    public void submitTradePsw() {
        String newPsw = newPasswordView.getPassWord().trim();
        String confirmPsw = confirmPasswordView.getPassWord().trim();
        if(!TextUtils.isEmpty(newPsw) && !TextUtils.isEmpty(confirmPsw)) {
            if(newPsw.length() != 6) {
                showToast("新交易密码必须为6位");
            } else if(!newPsw.equals(confirmPsw)) {
                showToast("两次输入的密码不一致，请重新输入");
            } else {
                // Only the new value is sent, since the confirmation has already been checked as
                // equal to it.
                showLoading(true);
                NetApi.getInstance()
                    .setTradePassword(this, newPsw, new TradePswCallback(this));
            }
        } else {
            showToast("新交易密码不能为空");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tradepswd_confirm_button:
                submitTradePsw();
                break;
            default: break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_tradepsw);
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
