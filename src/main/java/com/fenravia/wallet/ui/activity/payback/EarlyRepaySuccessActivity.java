/*
 * Shows the result of an early-repay application by putting the "tips" intent extra into the tips
 * view. Pressing Back runs the normal back handling first and then posts a RepaymentRefreshEvent
 * on the default EventBus.
 */
package com.fenravia.wallet.ui.activity.payback;

import android.os.Bundle;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.data.RepaymentRefreshEvent;
import com.fenravia.wallet.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class EarlyRepaySuccessActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new RepaymentRefreshEvent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_early_repay_success);
        setPageTitle("申请结果");
        // A missing extra yields null, and the TextView then shows empty text.
        String tips=getIntent().getStringExtra("tips");
        TextView tipsView=(TextView)findViewById(R.id.tips);
        tipsView.setText(tips);
    }
}
