/*
 * Checks the six-digit trade password and, once that request answers, updates the contract
 * received under "tixianAgreement" with function code "1002008". It then replaces itself with the
 * waiting screen. The confirm button is the only trigger. The two requests are chained, so the
 * contract update starts only after the password check has emitted a response.
 */
package com.fenravia.wallet.ui.activity.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenravia.wallet.R;
import com.fenravia.wallet.entity.tixian.TixianAgreementDataEntity;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.request.ResetPswRequest;
import com.fenravia.wallet.network.requestInterface.WithdrawRequest;
import com.fenravia.wallet.network.response.CodeAndMsg;
import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.subscriber.ActivitySubscriber;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.ui.widget.tradepassword.GridPasswordView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 输入交易密码: the trade password releases the signed withdrawal of "tixianAgreement" (its CONTRACTID);
 * the bank then pays it out while the result page waits.
 */
public class InputTradePasswordActivity extends BaseActivity {

    /**
     * Set from the intent in onCreate. confirm reads its CONTRACTID, so the extra must be present
     * before the button is pressed.
     */
    private TixianAgreementDataEntity agreement;
    private GridPasswordView passwordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_trade_password);
        setTitleText("输入交易密码");
        agreement = getIntent().getParcelableExtra("tixianAgreement");
        passwordView = (GridPasswordView) findViewById(R.id.gpv_trade_password);
        findViewById(R.id.btn_trade_password_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void confirm() {
        // The length is checked locally first, so a short entry sends no request: five digits only
        // shows the toast.
        if (passwordView.getPassWord().length() != 6) {
            showToast("请输入6位交易密码");
            return;
        }
        // flatMap chains the two calls. If checkTradePsw ends in an error, Rx passes that error on
        // and updateContract is never called.
        ResetPswRequest.checkTradePsw(passwordView.getPassWord())
                .flatMap(new Func1<HttpEntity<CodeAndMsg>, Observable<HttpEntity<CodeAndMsg>>>() {
                    @Override
                    public Observable<HttpEntity<CodeAndMsg>> call(HttpEntity<CodeAndMsg> checked) {
                        return RetrofitUtil.getRequest(WithdrawRequest.class).updateContract("1002008", agreement.getCONTRACTID());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivitySubscriber<CodeAndMsg>(this) {
                    @Override
                    public void onSuccess(CodeAndMsg result) {
                        // Only a successful update reaches here. The screen finishes so that back
                        // does not return to the password entry, and "title" is sent to the
                        // waiting page as "tixian".
                        Intent intent = new Intent(InputTradePasswordActivity.this, TixianResultWaitingActivity.class);
                        intent.putExtra("title", "tixian");
                        startActivity(intent);
                        finish();
                    }
                });
    }
}
