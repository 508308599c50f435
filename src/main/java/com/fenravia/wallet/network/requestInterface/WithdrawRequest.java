/*
 * Declares the withdrawal-related server calls as a Retrofit interface, where each method posts
 * form-encoded fields and returns an RxJava Observable of the parsed reply wrapped in HttpEntity.
 * Every method takes funcNo as its first argument and sends all other values, amounts and periods
 * included, as strings. All calls go to "doInvoke2" except getProductPeriod, which is the only one
 * posting to "doInvoke3". Replies are parsed into entity types, plain CodeAndMsg results, or lists
 * of entities.
 */
package com.fenravia.wallet.network.requestInterface;

import com.fenravia.wallet.entity.tixian.ContractEntity;
import com.fenravia.wallet.entity.tixian.CreditAmountEntity;
import com.fenravia.wallet.entity.tixian.PaymentDetailInfoEntity;
import com.fenravia.wallet.entity.tixian.TixianAgreementDataEntity;
import com.fenravia.wallet.entity.tixian.TixianCheckoutEntity;
import com.fenravia.wallet.entity.tixian.TixianProgressDetailEntity;
import com.fenravia.wallet.network.response.CodeAndMsg;
import com.fenravia.wallet.network.response.HttpEntity;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 提现相关的网络请求接口
 */
public interface WithdrawRequest {
    /**
     * Every call posts form fields to a shared endpoint, and the "funcNo" field picks the server
     * operation.
     */
    @POST("doInvoke2")
    @FormUrlEncoded
    Observable<HttpEntity<TixianCheckoutEntity>> checkAbleWithdraw(@Field("funcNo") String funcNo, @Field("CUSTOMERID") String CUSTOMERID, @Field("DEVICEID") String DEVICEID, @Field("EVENTID") String EVENTID, @Field("IP_ADDRESS") String IP_ADDRESS, @Field("BLACK_BOX") String BLACK_BOX);

    /**
     * Sends the customer id under the lower-case key "customerId", unlike the "CUSTOMERID" key
     * used by the other calls here, and parses the reply as a ContractEntity.
     */
    @POST("doInvoke2")
    @FormUrlEncoded
    Observable<HttpEntity<ContractEntity>> checkIsExistWithdrawContract(@Field("funcNo") String funcNo,
                                                                 @Field("customerId") String customerId);

    /**
     * Sends the identity card number alongside the customer id, and parses the reply into a
     * CreditAmountEntity.
     */
    @POST("doInvoke2")
    @FormUrlEncoded
    Observable<HttpEntity<CreditAmountEntity>> getAvailableCredit(@Field("funcNo") String funcNo, @Field("idcardnum") String idcardnum,
                                                           @Field("CUSTOMERID") String CUSTOMERID);

    /**
     * Sends the amount (BUSINESSSUM), customer type and APPFUNTION as strings, and parses the
     * reply as a list of Integer-to-Integer maps rather than an entity type.
     */
    @POST("doInvoke3")
    @FormUrlEncoded
    Observable<HttpEntity<ArrayList<Map<Integer, Integer>>>>getProductPeriod(@Field("funcNo") String funcNo,
                                                                        @Field("CUSTOMERID") String CUSTOMERID,
                                                                        @Field("CUSTOMERTYPE") String CUSTOMERTYPE,
                                                                        @Field("BUSINESSSUM") String BUSINESSSUM,
                                                                        @Field("APPFUNTION") String APPFUNTION);
    /**
     * Looks up by contract id only, and returns the data parsed into TixianAgreementDataEntity.
     */
    @POST("doInvoke2")
    @FormUrlEncoded
    Observable<HttpEntity<TixianAgreementDataEntity>> getTixianDataForSigning(@Field("funcNo") String funcNo,@Field("CONTRACTID") String CONTRACTID);

    /**
     * The reply carries only a code and message, so callers read the result from CodeAndMsg.
     */
    @POST("doInvoke2")
    @FormUrlEncoded
    Observable<HttpEntity<CodeAndMsg>> checkIsWorkHour (@Field("funcNo") String funcNo,@Field("CUSTOMERID") String CUSTOMERID);

    /** 提现申请 of the amount over TOTALPERIOD periods of PERIODDAY days: the new contract. */
    @POST("doInvoke2")
    @FormUrlEncoded
    Observable<HttpEntity<ContractEntity>> applyWithdraw(@Field("funcNo") String funcNo, @Field("CUSTOMERID") String CUSTOMERID,
            @Field("BUSINESSSUM") String BUSINESSSUM, @Field("TOTALPERIOD") String TOTALPERIOD, @Field("PERIODDAY") String PERIODDAY);

    /** Moves the contract on: confirming (1002012), cancelling (1002007) or paying out (1002008). */
    @POST("doInvoke2")
    @FormUrlEncoded
    Observable<HttpEntity<CodeAndMsg>> updateContract(@Field("funcNo") String funcNo, @Field("CONTRACTID") String CONTRACTID);

    /** Signs the contract with the code texted for the transaction. */
    @POST("doInvoke2")
    @FormUrlEncoded
    Observable<HttpEntity<CodeAndMsg>> signAgreement(@Field("funcNo") String funcNo, @Field("CONTRACTID") String CONTRACTID,
            @Field("CHALLENGECODE") String CHALLENGECODE, @Field("TRANSID") String TRANSID);

    /**
     * Returns one PaymentDetailInfoEntity per list element for the given contract id.
     */
    @POST("doInvoke2")
    @FormUrlEncoded
    Observable<HttpEntity<ArrayList<PaymentDetailInfoEntity>>> getRepayPlan(@Field("funcNo") String funcNo, @Field("CONTRACTID") String CONTRACTID);

    /**
     * Keyed by SERIALNO rather than CONTRACTID, and returns the progress entries as a list.
     */
    @POST("doInvoke2")
    @FormUrlEncoded
    Observable<HttpEntity<ArrayList<TixianProgressDetailEntity>>> getProgressDetail(@Field("funcNo") String funcNo, @Field("SERIALNO") String SERIALNO);
}
