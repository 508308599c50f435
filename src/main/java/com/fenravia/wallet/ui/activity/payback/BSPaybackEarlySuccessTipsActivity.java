package com.fenravia.wallet.ui.activity.payback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.data.RepaymentRefreshEvent;
import com.fenravia.wallet.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 还款结果 of the lending bank (BS): the early repayment went to the bank, which tells the customer
 * its result; the bank's service phone can be called. Back reloads the bills.
 */
public class BSPaybackEarlySuccessTipsActivity extends BaseActivity {

    TextView tvServicePhone;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bs_payback_early_success_tips);
        setPageTitle("还款结果");
        unbinder = ButterKnife.bind(this);
    }

    void callService() {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvServicePhone.getText())));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new RepaymentRefreshEvent());
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
