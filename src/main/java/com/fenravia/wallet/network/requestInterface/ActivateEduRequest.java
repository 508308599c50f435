/*
 * Declares one Retrofit form POST to doInvoke2 that sends device, IP, black box and event
 * identifiers with the customer's phone, ID card number, name and id. It delivers the parsed
 * AuthResultEntity inside an HttpEntity as an Rx Observable.
 */
package com.fenravia.wallet.network.requestInterface;

import com.fenravia.wallet.entity.idauth.AuthResultEntity;
import com.fenravia.wallet.network.response.HttpEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 最终额度
 */
public interface ActivateEduRequest {

    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<AuthResultEntity>> queryFinalEdu(@Field("funcNo") String funcNo, @Field("DEVICEID") String deviceId,
            @Field("IP_ADDRESS") String ip, @Field("BLACK_BOX") String blackBox, @Field("EVENTID") String eventId,
            @Field("PHONENUM") String phone, @Field("IDCARDNUM") String idCard, @Field("CUSTOMERNAME") String name,
            @Field("CUSTOMERID") String customerId);
}
