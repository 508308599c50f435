/*
 * Declares two Retrofit form POSTs to doInvoke2. One fetches a token reply that holds a phone
 * number, token and password. The other takes such a token, with the phone number, passwords, name
 * and ID number, to ask for or check the operator's SMS code.
 */
package com.fenravia.wallet.network.requestInterface;

import com.fenravia.wallet.network.response.HttpEntity;

import java.io.Serializable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 贷后帮 运营商认证
 */
public interface DaiHouBangRequest {

    /**
     * Only the customer id goes out besides funcNo; the phone number and password come back in the
     * reply with the token.
     */
    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<DaiHouBangTokenResponse>> getToken(@Field("funcNo") String funcNo, @Field("CUSTOMERID") String customerId);

    /**
     * type "0" asks for a code, "3" asks with the query password, "1" checks the code.
     */
    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<DaiHouBangCaptchaResponse>> askOrValidateCaptcha(@Field("funcNo") String funcNo,
            @Field("phoneNum") String phoneNum, @Field("token") String token, @Field("type") String type,
            @Field("psd") String psd, @Field("captcha") String captcha, @Field("queryPsd") String queryPsd,
            @Field("name") String name, @Field("idNo") String idNo);

    class DaiHouBangTokenResponse implements Serializable {
        public String phoneNum;
        public String token;
        public String psd;
    }

    class DaiHouBangCaptchaResponse implements Serializable {
        public String isTimeOut;
        public String status;
        public String content;
    }
}
