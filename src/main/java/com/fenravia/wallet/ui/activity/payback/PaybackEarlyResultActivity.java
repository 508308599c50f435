/*
 * Shows the early-repayment result page. The Back key and the confirm button both post a
 * RepaymentRefreshEvent on the default EventBus and close the activity, so subscribers can reload
 * repayment data.
 */
package com.fenravia.wallet.ui.activity.payback;

import android.os.Bundle;
import android.view.View;

import com.fenravia.wallet.R;
import com.fenravia.wallet.data.RepaymentRefreshEvent;
import com.fenravia.wallet.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class PaybackEarlyResultActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new RepaymentRefreshEvent());
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payback_early_result);
        setPageTitle("还款结果");
        // The button posts the event before calling finish(); Back posts it after the default back
        // handling.
        findViewById(R.id.btn_tixian_agreement_confirm).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                EventBus.getDefault().post(new RepaymentRefreshEvent());
                finish();
            }
        });
    }
}
