/*
 * Sends the user's captcha answer with its token, time-out flag and random code, and hands
 * accepted responses to the captcha activity on the main thread. Each response is screened by
 * checkResponse before delivery, and a socket timeout also tells the activity that it timed out.
 */
package com.fenravia.wallet.ui.activity.authentication.presenter;

import com.fenravia.wallet.mvp.ApiSubscriber;
import com.fenravia.wallet.mvp.BaseView;
import com.fenravia.wallet.network.requestInterface.DaiHouBangRequest;
import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.ui.activity.authentication.view.DaiHouBangCaptchaAcitity;

import java.net.SocketTimeoutException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class DaiHouBangCaptchaPresenter extends AuthPresenter {
	public DaiHouBangCaptchaPresenter(BaseView view) {
		super(view);
	}

	public void submitCaptcha(DaiHouBangRequest.DaiHouBangTokenResponse
			                          token, String captcha, String timeOutFlag, String randomCode) {
		// Entities whose payload fails checkResponse are dropped by the filter, so onResult is
		// never called for them and the activity hears nothing.
		daiHouBangRequest.validateCaptcha(token,
												  captcha,
												  timeOutFlag,
												  randomCode)
				.filter(new Func1<HttpEntity<DaiHouBangRequest.DaiHouBangCaptchaResponse>, Boolean>() {
					@Override
					public Boolean call(HttpEntity<DaiHouBangRequest.DaiHouBangCaptchaResponse> entity) {
						return DaiHouBangCaptchaPresenter.this.checkResponse(entity.getEntity());
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber<DaiHouBangRequest.DaiHouBangCaptchaResponse>(view) {
					// The view's activity must be a DaiHouBangCaptchaAcitity; the cast here and in
					// onError throws ClassCastException otherwise.
					@Override
					public void onResult(DaiHouBangRequest.DaiHouBangCaptchaResponse response) {
						((DaiHouBangCaptchaAcitity) DaiHouBangCaptchaPresenter.this.view.getActivity()).handleCaptchaResponse(response);
					}

					@Override
					public void onError(Throwable e) {
						// Base error handling runs first; only a SocketTimeoutException then also
						// flags the activity as timed out.
						super.onError(e);
						if (e instanceof SocketTimeoutException) {
							((DaiHouBangCaptchaAcitity) DaiHouBangCaptchaPresenter.this.view.getActivity()).markTimedOut();
						}
					}
				});
	}
}
