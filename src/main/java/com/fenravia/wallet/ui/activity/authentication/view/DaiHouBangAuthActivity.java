/*
 * Phone-number authentication screen: the user types a password, and the check button sends it
 * through AuthPresenter, either as the normal password or, once a "queryPsd" event has arrived, as
 * the query password. The activity is registered on EventBus from onCreate to onDestroy. Both
 * subscriber methods get every String event on the main thread, and each filters by value. An
 * event equal to this class's simple name opens the captcha screen with the token and finishes
 * this one.
 */
package com.fenravia.wallet.ui.activity.authentication.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenravia.wallet.R;
import com.fenravia.wallet.mvp.BaseContentActivity;
import com.fenravia.wallet.mvp.BasePresenter;
import com.fenravia.wallet.binding.BundleField;
import com.fenravia.wallet.network.requestInterface.DaiHouBangRequest;
import com.fenravia.wallet.ui.activity.authentication.presenter.AuthPresenter;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.watcher.EnableButtonWatcher;
import com.fenravia.wallet.watcher.InputValidator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class DaiHouBangAuthActivity extends BaseContentActivity implements InputValidator {

	/**
	 * Filled from the bundle key "token" or by setToken, and passed on to the captcha screen under
	 * the same key.
	 */
	@BundleField(key = "token")
	private DaiHouBangRequest.DaiHouBangTokenResponse token;
	/**
	 * Only needQueryPsd sets this, and nothing here clears it.
	 */
	boolean isQueryPsdMode;

	public void setToken(DaiHouBangRequest.DaiHouBangTokenResponse token) {
		this.token = token;
	}

	@Override
	public void onNextStep() {
		((AuthPresenter) presenter).startAuth();
	}

	@Override
	public boolean isValid() {
		// True only when the text is non-empty after removing spaces; bindInputWatcher passes this
		// validator to the watcher that drives btnCheck.
		String inputValue = etPSD.getText() != null ? etPSD.getText().toString().replace(" ", "") : "";
		return null != inputValue && !"".equals(inputValue);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_mobiephone_auth;
	}

	@OnClick(R.id.btn_check)
	public void getCaptcha(View view) {
		String psd = etPSD.getText().toString().replace(" ", "");
		if (isQueryPsdMode) {
			((AuthPresenter) presenter).submitQueryPassword(psd);
		} else {
			((AuthPresenter) presenter).submitPassword(psd);
		}
	}

	@Override
	public void bindInputWatcher() {
		etPSD.addTextChangedListener(new EnableButtonWatcher(this, btnCheck));
	}

	@Override
	public String getTitleText() {
		return "手机号认证";
	}

	@Override
	public void showPhoneNumber() {
		tvPhoneNum.setText(PrefUtils.getPhoneNum());
	}

	@Override
	public void onPageShown() {
	}

	@Override
	public BasePresenter createPresenter() {
		return newPresenter();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void needQueryPsd(String action) {
		if ("queryPsd".equals(action)) {
			isQueryPsdMode = true;
			showTip("请输入手机号的查询密码");
			// Clearing the field makes the user type the query password fresh instead of resending
			// the old one.
			etPSD.setText("");
			etPSD.setHint("请输入手机号的查询密码");
		}
	}

	@BindView(R.id.tv_phone_num)
	TextView tvPhoneNum;

	@BindView(R.id.et_psd)
	EditText etPSD;

	@BindView(R.id.btn_check)
	Button btnCheck;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public AuthPresenter newPresenter() {
		return new AuthPresenter(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveCaptcha(String action) {
		// Matching on getClass().getSimpleName() means a subclass answers to its own name, not to
		// this class's name.
		if (getClass().getSimpleName().equals(action)) {
			Intent intent = new Intent(this, DaiHouBangCaptchaAcitity.class);
			intent.putExtra("token", token);
			startActivity(intent);
			finish();
		}
	}
}
