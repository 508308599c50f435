package com.fenravia.wallet.network.requestInterface;

import com.fenravia.wallet.entity.idauth.ProtocolList;
import com.fenravia.wallet.network.response.HttpEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 协议
 */
public interface ProtocolRequest {

    /** The agreements the customer signs with the lender (e.g. "BS"), as files to show. */
    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<ProtocolList>> getBSProtocol(@Field("funcNo") String funcNo, @Field("CUSTOMERID") String customerId,
            @Field("LENDERCODE") String lenderCode, @Field("TYPE") String type);

    /** The agreements of opening an account with the lending bank. */
    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<ProtocolList>> getAccountProtocol(@Field("funcNo") String funcNo, @Field("CUSTOMERID") String customerId,
            @Field("SESSIONID") String sessionId, @Field("TYPE") String type);
}
