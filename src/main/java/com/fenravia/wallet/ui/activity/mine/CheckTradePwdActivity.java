/*
 * Guards bank-card replacement with the trade password. The Next button is enabled only when the
 * grid input holds six characters after trimming. A tap sends that trimmed text to
 * TradePwdPresenter, and onCheckSuccess opens BankCardAddActivity in modify mode and closes this
 * screen. The forgot-password link opens ResetTradePsdConfirmInfoActivity only when the stored
 * user info lists at least one bank card; otherwise a non-cancelable alert asks the user to bind a
 * card first.
 */
package com.fenravia.wallet.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.fenravia.wallet.R;
import com.fenravia.wallet.entity.tixian.BankCardEntity;
import com.fenravia.wallet.mvp.BaseContentActivity;
import com.fenravia.wallet.mvp.BasePresenter;
import com.fenravia.wallet.network.response.CodeAndMsg;
import com.fenravia.wallet.ui.activity.bankcard.BankCardAddActivity;
import com.fenravia.wallet.ui.activity.mine.presenter.TradePwdPresenter;
import com.fenravia.wallet.ui.activity.mine.view.CheckTradePwdView;
import com.fenravia.wallet.ui.base.BaseApplication;
import com.fenravia.wallet.ui.widget.tradepassword.GridPasswordView;

import java.util.ArrayList;

/**
 * 验证交易密码，通过后进入更换银行卡
 */

public class CheckTradePwdActivity extends BaseContentActivity
        implements CheckTradePwdView {

    @BindView(R.id.gpv_tradepsw) GridPasswordView gpvTradepsw;
    @BindView(R.id.tv_forget_psd) TextView tvForgetPsd;
    @BindView(R.id.bt_next) Button btNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_trade_pwd;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Runs on every length change, so the button follows the input both ways: deleting one digit
     * from six disables it again. Length is counted after trim(), so surrounding spaces do not
     * count toward the six.
     */
    @Override
    public void initPasswordListener() {
        gpvTradepsw.setOnPasswordLengthListener(new GridPasswordView.OnPasswordLengthListener() {
            @Override
            public void onPasswordLengthChanged() {
                if (gpvTradepsw.getPassWord().trim().length() == 6) {
                    btNext.setEnabled(true);

                } else {
                    btNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    public String getToolbarTitle() {
        return "更换银行卡";
    }

    @Override
    public BasePresenter createPresenter() {
        return newTradePwdPresenter();
    }

    /**
     * createPresenter delegates here, and onClick later casts the stored presenter back to
     * TradePwdPresenter, so the two must keep the same type.
     */
    public TradePwdPresenter newTradePwdPresenter() {
        return new TradePwdPresenter(this);
    }

    @OnClick({R.id.tv_forget_psd, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_psd:
                ArrayList<BankCardEntity> bankCardEntities =
                        BaseApplication.getInstance().getUserInfo().getBankCardList();

                // A null list and an empty list both lead to the alert.
                if (bankCardEntities == null || bankCardEntities.size() <= 0) {
                    alertView =
                            new AlertView("温馨提示", "请先绑定银行卡", "确定", null, null, this, AlertView.Style.Alert,
                                    true, null);
                    // Not cancelable, so the alert stays until its confirm button is pressed.
                    alertView.setCancelable(false);
                    alertView.show();
                } else {
                    startActivity(new Intent(this, ResetTradePsdConfirmInfoActivity.class));
                }
                break;
            case R.id.bt_next:
                ((TradePwdPresenter) presenter).checkTradePassword(gpvTradepsw.getPassWord().trim());
                break;
        }
    }

    @Override
    public void onCheckSuccess(CodeAndMsg codeAndMsg) {
        Intent intent = new Intent(this, BankCardAddActivity.class);
        // The flag is passed as the string "1", not a boolean, so BankCardAddActivity has to read
        // it as a string extra.
        intent.putExtra("isModifyingBankCard", "1");
        startActivity(intent);
        // Finishing removes this screen, so pressing Back on the card form does not return to
        // password entry.
        finish();
    }
}
