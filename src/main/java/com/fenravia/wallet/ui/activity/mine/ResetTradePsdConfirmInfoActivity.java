/*
 * The identity step of resetting the trade password. The screen shows the stored customer name as
 * the card holder. The next button sends the trimmed id number and card number to
 * checkTradePswIdentity, with no local checks. Only when the server accepts them does it open
 * CommitTradePswActivity and finish, so going back from there skips this step.
 */
package com.fenravia.wallet.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.ui.Activity.ScreenCallback;
import com.fenravia.wallet.ui.Activity.mine.CommitTradePswActivity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.PrefUtils;

/**
 * 忘记交易密码: the user confirms who they are with their id number and bound bank card; then a new
 * trade password is set.
 */
public class ResetTradePsdConfirmInfoActivity extends BaseActivity implements View.OnClickListener {

    private EditText idNumberEdit;
    private EditText cardNumberEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_trade_psd_confirm_info);
        setTitleText("忘记交易密码");
        ((TextView) findViewById(R.id.tv_owner)).setText("持卡人：" + PrefUtils.get(AppConstants.customerNameKey, ""));
        idNumberEdit = (EditText) findViewById(R.id.et_id_number);
        cardNumberEdit = (EditText) findViewById(R.id.et_card_number);
        // Only the next button is registered, so onClick does not check which view was tapped.
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The loading state is shown before the request.
        showLoading(true);
        NetApi.getInstance().checkTradePswIdentity(this, idNumberEdit.getText().toString().trim(),
                cardNumberEdit.getText().toString().trim(), new ScreenCallback<BaseActivity>(this) {
                    @Override
                    public void onSuccess(String content) {
                        super.onSuccess(content);
                        startActivity(new Intent(ResetTradePsdConfirmInfoActivity.this, CommitTradePswActivity.class));
                        // Finished after the next screen starts, so this screen leaves the back
                        // stack.
                        finish();
                    }
                });
    }
}
