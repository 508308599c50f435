/*
 * Lists a loan's agreements. A tap on either entry opens CommonWebView with the entry's own text
 * as "titleName". The "loadUrl" is SERVICEURL for the service agreement and CONTRACTURL for any
 * other tapped entry. The contract entry is hidden when CONTRACTURL is empty.
 */
package com.fenravia.wallet.ui.activity.payback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.entity.payback.Repayment;
import com.fenravia.wallet.ui.activity.webapp.CommonWebView;
import com.fenravia.wallet.ui.base.BaseActivity;

/**
 * 合同协议: the agreements of a loan ("contractDetail"), the service agreement (SERVICEURL) and the
 * loan contract (CONTRACTURL, when there is one); each opens its page.
 */
public class ProtocolActivity extends BaseActivity implements View.OnClickListener {

    private Repayment.RepayRow contract;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        setPageTitle("合同协议");
        contract = (Repayment.RepayRow) getIntent().getSerializableExtra("contractDetail");
        findViewById(R.id.tv_service_protocol).setOnClickListener(this);
        findViewById(R.id.tv_loan_contract).setOnClickListener(this);
        // TextUtils.isEmpty treats null and "" the same, so in both cases the contract entry is
        // gone and cannot be tapped.
        if (TextUtils.isEmpty(contract.CONTRACTURL)) findViewById(R.id.tv_loan_contract).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, CommonWebView.class);
        // The title comes from the tapped entry's own text, so the page title matches the label in
        // the layout.
        intent.putExtra("titleName", ((TextView) v).getText().toString());
        intent.putExtra("loadUrl", v.getId() == R.id.tv_service_protocol ? contract.SERVICEURL : contract.CONTRACTURL);
        startActivity(intent);
    }
}
