/*
 * Retrofit interface for checking the trade password: the customer, session, phone and password go
 * as a form post to doInvoke2, and the reply envelope's rows carry a code and message.
 */
package com.fenravia.wallet.network.requestInterface;

import com.fenravia.wallet.network.response.CodeAndMsg;
import com.fenravia.wallet.network.response.HttpEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 交易密码校验
 */
public interface IResetPwsRequest {

    /**
     * The funcNo field picks the server function behind the shared doInvoke2 endpoint, and nothing
     * is sent until the returned Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<CodeAndMsg>> checkTradePsw(@Field("funcNo") String funcNo, @Field("CUSTOMERID") String customerId,
            @Field("SESSIONID") String sessionId, @Field("PHONENUM") String phoneNum, @Field("TRADEPASSWORD") String psw);
}
