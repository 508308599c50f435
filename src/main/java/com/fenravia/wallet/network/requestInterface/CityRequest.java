/*
 * Posts the customer's city code to doInvoke2 as a form under the given funcNo; the reply carries
 * only a code and a message.
 */
package com.fenravia.wallet.network.requestInterface;

import com.fenravia.wallet.entity.login.CodeAndMsg;
import com.fenravia.wallet.network.response.HttpEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 用户所在城市
 */
public interface CityRequest {

    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<CodeAndMsg>> summitCityCode(@Field("funcNo") String func, @Field("CUSTOMERID") String customerId, @Field("CITYCODE") String cityCode);
}
