package com.fenravia.wallet.network.requestInterface;

import com.fenravia.wallet.entity.tixian.BSTradePasswordPageEntity;
import com.fenravia.wallet.network.response.HttpEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 包商银行: the lending bank's operations, one service number with the operation's name.
 */
public interface BaoShangRequest {

    /** The bank's page where the customer enters the trade password (action passwordValidate). */
    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<BSTradePasswordPageEntity>> getBSTradePasswordPage(@Field("funcNo") String service,
            @Field("CUSTOMERID") String customerId, @Field("ACTION") String action);
}
