/*
 * Builds one radio option per product code from the intent and validates the typed amount against
 * the available credit. It then sends the application with code "1002011", the stored customer id,
 * the amount text, and the period and day parts split out of the chosen code. On success it opens
 * the check screen with the new contract's id and finishes.
 */
package com.fenravia.wallet.ui.activity.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.entity.tixian.ContractEntity;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.requestInterface.WithdrawRequest;
import com.fenravia.wallet.subscriber.ActivitySubscriber;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.CommonUtils;
import com.fenravia.wallet.utils.PrefUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现申请: the user chooses an amount up to the available credit ("availableCredit") and one of the
 * products ("periodList"), then applies; the new contract's figures open for checking.
 */
public class WithdrawApplyActivity extends BaseActivity {

    private EditText amountInput;
    private RadioGroup periodGroup;
    private double availableCredit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_apply);
        setTitleText("提现申请");
        // If the extra is missing this is 0, and then every positive amount fails the credit
        // check.
        availableCredit = getIntent().getDoubleExtra("availableCredit", 0);
        ((TextView) findViewById(R.id.tv_available_credit)).setText("¥" + CommonUtils.formatMoney(availableCredit));
        amountInput = (EditText) findViewById(R.id.et_withdraw_amount);
        periodGroup = (RadioGroup) findViewById(R.id.rg_withdraw_period);
        // Each product is its periods, a "0" and the days of a period: 3030 is 3 periods of 30 days.
        for (Integer product : getIntent().getIntegerArrayListExtra("periodList")) {
            String code = String.valueOf(product);
            RadioButton option = new RadioButton(this);
            option.setText(code.substring(0, code.indexOf('0')) + "个月(期)");
            option.setTag(code);
            // RadioGroup gives each added button an id, which lets getCheckedRadioButtonId find
            // the chosen one later.
            periodGroup.addView(option);
        }
        findViewById(R.id.btn_withdraw_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
    }

    private void apply() {
        String amount = amountInput.getText().toString().trim();
        // With nothing checked, the id is -1 and the lookup gives null, which the third check
        // catches.
        RadioButton period = (RadioButton) findViewById(periodGroup.getCheckedRadioButtonId());
        // The pattern accepts whole numbers or up to two decimals, such as "100" and "100.5", but
        // not "1.234" or ".5". parseDouble runs only after the pattern has matched, so it cannot
        // throw here. The checks go in order: format and positive, then credit, then period.
        if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
            showToast("请输入正确的提现金额");
        } else if (Double.parseDouble(amount) > availableCredit) {
            showToast("提现金额不能超过可提现额度");
        } else if (period == null) {
            showToast("请选择借款期限");
        } else {
            String code = (String) period.getTag();
            // For the tag "3030", the split sends period "3" and days "30". The amount goes as the
            // trimmed text, not as the parsed double.
            RetrofitUtil.getRequest(WithdrawRequest.class)
                    .applyWithdraw("1002011", PrefUtils.getCustomerId(), amount, code.substring(0, code.indexOf('0')),
                            code.substring(code.indexOf('0') + 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ActivitySubscriber<ContractEntity>(this) {
                        @Override
                        public void onSuccess(ContractEntity contract) {
                            Intent intent = new Intent(WithdrawApplyActivity.this, TixianCheckActivity.class);
                            intent.putExtra("contractId", contract.contractId);
                            startActivity(intent);
                            finish();
                        }
                    });
        }
    }
}
