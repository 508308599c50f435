package com.fenravia.wallet.ui.activity.authentication.presenter;

import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.mvp.ApiSubscriber;
import com.fenravia.wallet.mvp.BasePresenter;
import com.fenravia.wallet.mvp.BaseView;
import com.fenravia.wallet.network.request.DaiHouBang;
import com.fenravia.wallet.network.requestInterface.DaiHouBangRequest;
import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.ui.activity.authentication.view.DaiHouBangAuthActivity;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The phone operator (贷后帮) authentication: gets the token, sends the service password (or the
 * query password the operator asks for) so that the operator texts a code, and asks for the code
 * again. Replies move the screens on by String events: "DaiHouBangAuthActivity" (code sent, open the
 * code screen), "queryPsd" (the query password is needed), "DaiHouBangCaptchaAcitity" (code sent again).
 */
public class AuthPresenter extends BasePresenter {
	protected DaiHouBang daiHouBangRequest = new DaiHouBang();
	protected DaiHouBangRequest.DaiHouBangTokenResponse token;

	public AuthPresenter(BaseView view) {
		super(view);
	}

	/** A reply without rows is dropped. */
	public Boolean checkResponse(DaiHouBangRequest.DaiHouBangCaptchaResponse response) {
		return response != null;
	}

	public void startAuth() {
		daiHouBangRequest.getToken().observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber<DaiHouBangRequest.DaiHouBangTokenResponse>(view) {
					@Override
					public void onResult(DaiHouBangRequest.DaiHouBangTokenResponse result) {
						token = result;
						((DaiHouBangAuthActivity) view.getActivity()).setToken(result);
					}
				});
	}

	public void setTokenResponse(DaiHouBangRequest.DaiHouBangTokenResponse token) {
		this.token = token;
	}

	public void submitPassword(String psd) {
		token.psd = psd;
		ask(daiHouBangRequest.askForCaptcha(token, psd, name(), idNo()), "DaiHouBangAuthActivity");
	}

	public void submitQueryPassword(String psd) {
		ask(daiHouBangRequest.askForCaptchaWithQueryPsd(token, psd, name(), idNo()), "DaiHouBangAuthActivity");
	}

	public void sendCaptcha(String psd) {
		ask(daiHouBangRequest.askForCaptcha(token, psd, name(), idNo()), "DaiHouBangCaptchaAcitity");
	}

	/** Status "0": the code was texted, post the screen's name; "3": post "queryPsd"; else show the reply. */
	private void ask(Observable<HttpEntity<DaiHouBangRequest.DaiHouBangCaptchaResponse>> call,
					 final String sentAction) {
		((BaseActivity) view.getActivity()).showLoading(true);
		call.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber<DaiHouBangRequest.DaiHouBangCaptchaResponse>(view) {
					@Override
					public void onResult(DaiHouBangRequest.DaiHouBangCaptchaResponse result) {
						((BaseActivity) view.getActivity()).showLoading(false);
						if (!checkResponse(result)) return;
						if ("0".equals(result.status)) {
							EventBus.getDefault().post(sentAction);
						} else if ("3".equals(result.status)) {
							EventBus.getDefault().post("queryPsd");
						} else {
							((BaseActivity) view.getActivity()).showToast(result.content);
						}
					}
				});
	}

	private static String name() {
		return (String) PrefUtils.get(AppConstants.customerNameKey, "");
	}

	private static String idNo() {
		return (String) PrefUtils.get(AppConstants.identityCodeKey, "");
	}
}
