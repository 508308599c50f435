/*
 * Shows the signed-in account in masked form and offers a way to log out. onCreate builds the
 * views and wires the logout row to this activity's onClick. It then starts a user-info request,
 * with a loading indicator shown and AccountInfoCallback handling the reply. Tapping the logout
 * row opens an action sheet whose single red item passes control to LogoutListener.
 */
package com.fenravia.wallet.ui.Activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.ContactValidator;
import com.fenravia.wallet.Utils.PrefsHelper;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.ActionSheetDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * Description: 个人信息界面
 */

public class AccountDetailActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout logoutLayout;
    private TextView accountView;

    /**
     * The sheet can be dismissed with back but not by touching outside it. The logout itself runs
     * only in LogoutListener, which is built with this activity.
     */
    private void showLogoutDialog() {
        ActionSheetDialog logoutDialog = new ActionSheetDialog(this)
            .builder().setTitle("确定退出登出?")
            .setCancelable(true).setCanceledOnTouchOutside(false);
        logoutDialog.addSheetItem("退出登录",
            ActionSheetDialog.SheetItemColor.Red, new LogoutListener(this));
        logoutDialog.show();
    }

    public void initViews() {
        TextView titleView = (TextView) findViewById(R.id.card_item_title);
        titleView.setText(R.string.account_layout_title);
        accountView = (TextView) findViewById(R.id.card_item_desc);
        // The account saved in preferences reaches the view only after
        // ContactValidator.maskAccount has processed it.
        String account = PrefsHelper.getString(AppConfig.USER_ACCOUNT);
        accountView.setText(ContactValidator.maskAccount(account));
        TextView logoutTextView = (TextView) findViewById(R.id.mine_item_title);
        logoutTextView.setText(R.string.account_logout_text);
        logoutLayout = (RelativeLayout) findViewById(R.id.logout_layout);
    }

    public void bindListeners() {
        logoutLayout.setOnClickListener(this);
    }

    /**
     * The loading indicator is turned on before the request is sent. AccountInfoCallback is given
     * this activity so it can handle the response.
     */
    public void loadAccountInfo() {
        showLoading(true);
        NetApi
            .getInstance()
            .requestUserInfo(this, new AccountInfoCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logout_layout:
                showLogoutDialog();
                break;
            default: break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        setTitleText(getString(R.string.account_detail_title));
        // initViews must run before bindListeners, because logoutLayout stays null until initViews
        // finds it.
        initViews();
        bindListeners();
        loadAccountInfo();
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
