/*
 * Offers two actions for a contract: an offline repayment page in a web view, and an early-repay
 * screen that receives the contract. The contract and the flag for showing the early entry come
 * from the intent, or after recreation from saved state under the same keys. onSaveInstanceState
 * writes them back. initViews() must run after both are read, because it sets the early row's
 * visibility from showEarly.
 */
package com.fenravia.wallet.ui.activity.payback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.entity.payback.Repayment;
import com.fenravia.wallet.ui.activity.webapp.CommonWebView;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class PaybackDetailMoreActivity extends BaseActivity implements View.OnClickListener{
	private Context context;
	private RelativeLayout offlineRelay,earlyRelay;
	private Repayment.RepayRow contract;
	/**
	 * Controls whether the early-repay row is visible; it is false when the "isShow" value is
	 * absent.
	 */
	private boolean showEarly;

	private void initViews(){
		offlineRelay= (RelativeLayout) findViewById(R.id.payback_offline_relay);
		earlyRelay=(RelativeLayout)findViewById(R.id.payback_early_relay);
		offlineRelay.setOnClickListener(this);
		// The early row gets a listener even when hidden, but a GONE view receives no taps.
		earlyRelay.setOnClickListener(this);
		if(showEarly){
			earlyRelay.setVisibility(View.VISIBLE);
		}else {
			earlyRelay.setVisibility(View.GONE);
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paybackdetailmore);
		context = PaybackDetailMoreActivity.this;
		setPageTitle("更多");
		// Saved state takes priority, so a recreated screen keeps the values it was opened with.
		if (savedInstanceState != null) {
			// 从后台杀掉恢复
			showEarly = savedInstanceState.getBoolean("isShow", false);
			contract=(Repayment.RepayRow) savedInstanceState.getSerializable("contractDetail");
		} else {
			showEarly = getIntent().getBooleanExtra("isShow", false);
			contract=(Repayment.RepayRow) getIntent().getSerializableExtra("contractDetail");
		}

		initViews();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()){
			case R.id.payback_offline_relay:
				intent=new Intent(context,CommonWebView.class);
				intent.putExtra("titleName","");
				intent.putExtra("loadUrl", ApiUrls.fileUrl + "offlineRepayment.html");
				startActivity(intent);
				break;
			case R.id.payback_early_relay:
				// The early-repay tap is logged to MobclickAgent before the contract is passed on.
				MobclickAgent.onEvent(PaybackDetailMoreActivity.this, "repayment_early_payback_request");
				intent = new Intent(this, PayBackEarlyDetailActivity.class);
				intent.putExtra("contractDetail", contract);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Uses the same keys onCreate reads when the activity is recreated.
		outState.putBoolean("isShow", showEarly);
		outState.putSerializable("contractDetail",contract);
	}
}
