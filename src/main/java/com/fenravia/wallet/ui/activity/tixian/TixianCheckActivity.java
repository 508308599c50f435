/*
 * Loads the terms of the contract named by the "contractId" extra and shows its amounts, periods,
 * payment method, first date and card tail. From here the user can open the repayment plan, which
 * is fetched again on each tap. Confirming sends update code "1002012", then hands the loaded
 * terms to the agreement screen and closes this one. Confirmation depends on the terms having
 * loaded first, because the loaded entity is what the next screen receives.
 */
package com.fenravia.wallet.ui.activity.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.entity.tixian.PaymentDetailInfoEntity;
import com.fenravia.wallet.entity.tixian.TixianAgreementDataEntity;
import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.requestInterface.WithdrawRequest;
import com.fenravia.wallet.network.response.CodeAndMsg;
import com.fenravia.wallet.subscriber.ActivitySubscriber;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.CommonUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现确认: the figures of the contract applied for ("contractId") and its repayment plan; confirming
 * them leads to signing.
 */
public class TixianCheckActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One request interface serves the detail load, the plan request and the confirm update.
     */
    private final WithdrawRequest request = RetrofitUtil.getRequest(WithdrawRequest.class);
    private String contractId;
    /**
     * Null until the contract details arrive, and the confirm button checks it as the sign that
     * they have.
     */
    private TixianAgreementDataEntity agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_check);
        setTitleText("提现确认");
        contractId = getIntent().getStringExtra("contractId");
        findViewById(R.id.tv_check_repay_plan).setOnClickListener(this);
        findViewById(R.id.btn_check_confirm).setOnClickListener(this);
        // Each call here runs on the io scheduler and delivers on the main thread, because the
        // subscribers write to views or start screens.
        request.getTixianDataForSigning(FuncNo.CONTRACT_INFO, contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivitySubscriber<TixianAgreementDataEntity>(this) {
                    @Override
                    public void onSuccess(TixianAgreementDataEntity entity) {
                        agreement = entity;
                        // Money fields go through formatMoney behind a yuan sign. The card shows
                        // only its last four digits after "尾号".
                        showText(R.id.tv_check_amount, "¥" + CommonUtils.formatMoney(entity.getBUSINESSSUM()));
                        showText(R.id.tv_check_trans_amount, "¥" + CommonUtils.formatMoney(entity.getTRANSAMOUNT()));
                        showText(R.id.tv_check_service_fee, "¥" + CommonUtils.formatMoney(entity.getSERVICEFEE()));
                        showText(R.id.tv_check_period, entity.getTOTALPERIOD() + "个月(期)");
                        showText(R.id.tv_check_payment_method, entity.getPAYMENTMETHOD());
                        showText(R.id.tv_check_first_date, entity.getFIRSTDATE());
                        showText(R.id.tv_check_bank_card, "尾号" + CommonUtils.getLastFour(entity.getBANKCARD()));
                    }
                });
    }

    /**
     * Every id passed must belong to a TextView in this layout, or the cast fails.
     */
    private void showText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_repay_plan:
                // Nothing is cached, so each tap sends a new plan request, even when the terms
                // have not loaded yet.
                request.getRepayPlan("1002014", contractId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActivitySubscriber<ArrayList<PaymentDetailInfoEntity>>(this) {
                            @Override
                            public void onSuccess(ArrayList<PaymentDetailInfoEntity> plan) {
                                Intent intent = new Intent(TixianCheckActivity.this, TixianRepayPlanActivity.class);
                                // The list goes as a parcelable array list, so its elements must
                                // be Parcelable. The plan screen receives it under
                                // "paymentTotalInfoList".
                                intent.putParcelableArrayListExtra("paymentTotalInfoList", plan);
                                startActivity(intent);
                            }
                        });
                break;
            case R.id.btn_check_confirm:
                // A tap before the details load is ignored, so the agreement screen never receives
                // a null entity.
                if (agreement == null) break;
                request.updateContract("1002012", contractId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActivitySubscriber<CodeAndMsg>(this) {
                            @Override
                            public void onSuccess(CodeAndMsg result) {
                                Intent intent = new Intent(TixianCheckActivity.this, TixianAgreementActivity.class);
                                // "tixianAgreement" is the same key the trade password screen
                                // reads its contract from.
                                intent.putExtra("tixianAgreement", agreement);
                                startActivity(intent);
                                finish();
                            }
                        });
                break;
        }
    }
}
