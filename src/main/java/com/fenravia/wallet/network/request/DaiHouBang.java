/*
 * Wraps one Retrofit proxy for a token request and three calls to a single captcha endpoint.
 * getToken must succeed first, since the other methods read phoneNum, token and psd from the
 * response it yields. Those three differ only in the mode string and in which positions carry the
 * captcha or password.
 */
package com.fenravia.wallet.network.request;

import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.requestInterface.DaiHouBangRequest;
import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.utils.PrefUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DaiHouBang  {
    private DaiHouBangRequest request;

    public DaiHouBang() {
        request = RetrofitUtil.getRequest(DaiHouBangRequest.class);
    }

    public Observable<HttpEntity<DaiHouBangRequest.DaiHouBangTokenResponse>> getToken() {
        String customerId = PrefUtils.getCustomerId();
        return request.getToken(FuncNo.DAI_HOU_BANG_TOKEN, customerId).subscribeOn(Schedulers.io());
    }

    public Observable<HttpEntity<DaiHouBangRequest.DaiHouBangCaptchaResponse>>
    askForCaptcha(DaiHouBangRequest.DaiHouBangTokenResponse tokenBean,
                              String captcha,String name,String idNo) {
        // Mode "0": the user's captcha goes in the first free position and the next two stay
        // empty.
        return request.askOrValidateCaptcha(FuncNo.DAI_HOU_BANG_CAPTCHA, tokenBean.phoneNum, tokenBean.token,
                "0", captcha, "", "",name,idNo).subscribeOn(Schedulers.io());

    }

    public Observable<HttpEntity<DaiHouBangRequest.DaiHouBangCaptchaResponse>>
    askForCaptchaWithQueryPsd(DaiHouBangRequest.DaiHouBangTokenResponse tokenBean,
                              String psd,String name,String idNo) {
        // Mode "3": the first two free positions are empty and the query password goes in the
        // third.
        return request.askOrValidateCaptcha(FuncNo.DAI_HOU_BANG_CAPTCHA, tokenBean.phoneNum, tokenBean.token,
                "3", "",  "",psd,name,idNo).subscribeOn(Schedulers.io());

    }

    public Observable<HttpEntity<DaiHouBangRequest.DaiHouBangCaptchaResponse>>
    validateCaptcha(DaiHouBangRequest.DaiHouBangTokenResponse tokenBean,
                    String captcha,String name,String idNo) {
       // Mode "1": the first free position holds psd from the token response, and the captcha
       // moves one position right.
       return request.askOrValidateCaptcha(FuncNo.DAI_HOU_BANG_CAPTCHA, tokenBean.phoneNum, tokenBean.token,
                "1", tokenBean.psd, captcha, "",name,idNo).subscribeOn(Schedulers.io());

    }

}
