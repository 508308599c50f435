/*
 * Declares three Retrofit form POSTs to doInvoke2, each returning an Rx Observable of an
 * HttpEntity: committing a card, resetting it with the bank, and paging through a bank's
 * sub-branches.
 */
package com.fenravia.wallet.network.requestInterface;

import com.fenravia.wallet.entity.bankcard.BankSubbanchBSEntity;
import com.fenravia.wallet.entity.bankcard.BankcardCommitResponse;
import com.fenravia.wallet.network.response.HttpEntity;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 银行卡: the card form goes as its fields (BankCardValidateEntity through creatMapFormBean); the
 * lending bank's operations go under funcNo 7008010 with the operation in ACTION.
 */
public interface BankcardRequest {

    /**
     * The map's entries are sent as extra form fields next to funcNo, CUSTOMERID and SESSIONID.
     */
    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<BankcardCommitResponse>> commitBankCard(@Field("funcNo") String funcNo, @Field("CUSTOMERID") String customerId,
            @Field("SESSIONID") String sessionId, @FieldMap Map<String, String> card);

    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<BankcardCommitResponse>> resetBankcardBS(@Field("funcNo") String service, @Field("CUSTOMERID") String customerId,
            @Field("ACTION") String action, @FieldMap Map<String, String> card);

    /**
     * PAGEINDEX and PAGESIZE go as strings; the sub-branches can be narrowed by BANKNAME and
     * CITYCODE and come back as a list.
     */
    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<ArrayList<BankSubbanchBSEntity>>> getSubbranchInfo(@Field("funcNo") String service,
            @Field("CUSTOMERID") String customerId, @Field("ACTION") String action, @Field("BANKCODE") String bankCode,
            @Field("PAGEINDEX") String page, @Field("PAGESIZE") String pageSize, @Field("BANKNAME") String bankName,
            @Field("CITYCODE") String cityCode);
}
