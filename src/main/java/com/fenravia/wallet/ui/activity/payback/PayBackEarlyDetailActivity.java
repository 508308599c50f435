/*
 * The early settlement screen for the loan passed as "contractDetail". onCreate disables the
 * confirm button and asks LoanDao for the settlement figures. When MESSAGECODE is "1", it shows
 * principal, fee, penalty, total and the card's last four digits, then enables confirm. settle
 * asks LoanDao to settle the loan and picks the next screen by the stored lender code. info is set
 * by the query and read by settle, and settle can only run after confirm is enabled.
 */
package com.fenravia.wallet.ui.activity.payback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.loan.LoanDao;
import com.fenravia.wallet.entity.payback.RepayEarlyInfoBean;
import com.fenravia.wallet.entity.payback.Repayment;
import com.fenravia.wallet.ui.activity.tixian.TixianResultWaitingActivity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.CommonUtils;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.error.MyException;

/**
 * 提前还款: what settling the loan ("contractDetail") costs now, and from which card; confirming
 * settles it. The lending bank (BS) tells its result itself, lender JS takes it as an application,
 * and the others show the repayment's result after a short wait.
 */
public class PayBackEarlyDetailActivity extends BaseActivity {

    /**
     * The "contractDetail" extra must be present. Without it, contract is null and onCreate throws
     * where it reads LOANSERIALNO.
     */
    private Repayment.RepayRow contract;
    /**
     * Set by the loan query. The JS branch of settle reads its total and account.
     */
    private RepayEarlyInfoBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payback_early_detail);
        setPageTitle("提前还款");
        contract = (Repayment.RepayRow) getIntent().getSerializableExtra("contractDetail");
        final View confirm = findViewById(R.id.btn_early_confirm);
        // Disabled until valid figures arrive, so settle never runs while info is unset.
        confirm.setEnabled(false);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settle();
            }
        });
        LoanDao.queryLoanInfo(this, contract.LOANSERIALNO, new CommonResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                info = jsonParser.fromJson((String) content, RepayEarlyInfoBean.class);
                // Any code other than "1", including null, shows the server's message and leaves
                // confirm disabled. info is kept all the same.
                if (!"1".equals(info.MESSAGECODE)) {
                    showToast(info.MESSAGEINFO);
                    return;
                }
                showText(R.id.tv_early_principal, "¥" + CommonUtils.formatMoney(info.PAYPRINCIPALAMT));
                showText(R.id.tv_early_fee, "¥" + CommonUtils.formatMoney(info.PAYFEE));
                showText(R.id.tv_early_penalty, "¥" + CommonUtils.formatMoney(info.PAYEXPIATIONAMT));
                showText(R.id.tv_early_total, "¥" + CommonUtils.formatMoney(info.PAYTOTALAMT));
                showText(R.id.tv_early_account, "尾号" + CommonUtils.getLastFour(info.BASEACCOUNT));
                confirm.setEnabled(true);
            }

            @Override
            public void onError(MyException e) {
                showToast(e.getMessage());
            }
        });
    }

    private void showText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void settle() {
        showLoading(true);
        LoanDao.settleLoan(this, contract.LOANSERIALNO, PrefUtils.getCustomerId(), new CommonResponseHandler() {
            @Override
            public void onSuccess(Object settled) {
                showLoading(false);
                // A false result shows a generic failure toast and stays on this screen, so the
                // user can tap confirm again.
                if (!(boolean) settled) {
                    showToast("还款失败，请稍后再试");
                    return;
                }
                // The default "" falls through to the last branch. Example: "BS" opens the bank's
                // tip page. "JS" opens EarlyRepaySuccessActivity with a tip built from the total
                // and the card's last four digits. Any other code, or none, opens the waiting page
                // with the title "payback".
                String lender = (String) PrefUtils.get(AppConstants.lenderCodeKey, "");
                Intent intent;
                if ("BS".equals(lender)) {
                    intent = new Intent(PayBackEarlyDetailActivity.this, BSPaybackEarlySuccessTipsActivity.class);
                } else if ("JS".equals(lender)) {
                    intent = new Intent(PayBackEarlyDetailActivity.this, EarlyRepaySuccessActivity.class);
                    intent.putExtra("tips", "提前还款申请已提交，¥" + CommonUtils.formatMoney(info.PAYTOTALAMT) + "将从尾号"
                            + CommonUtils.getLastFour(info.BASEACCOUNT) + "的银行卡扣除。");
                } else {
                    intent = new Intent(PayBackEarlyDetailActivity.this, TixianResultWaitingActivity.class);
                    intent.putExtra("title", "payback");
                }
                startActivity(intent);
                // Finished, so going back from the result screen does not return to the confirm
                // step.
                finish();
            }

            @Override
            public void onError(MyException e) {
                // Loading is hidden on the error path as well as on success.
                showLoading(false);
                showToast(e.getMessage());
            }
        });
    }
}
