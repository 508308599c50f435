/*
 * Retrofit interface with four user queries (profile, phone auth status, account status and bank
 * cards). Each is posted as a form to the shared doInvoke2 endpoint with a function number and the
 * customer id, and each returns an Observable of the envelope with its own row type.
 */
package com.fenravia.wallet.network.requestInterface;

import com.fenravia.wallet.entity.login.CodeAndMsg;
import com.fenravia.wallet.entity.login.UserStatus;
import com.fenravia.wallet.entity.tixian.BankCardEntity;
import com.fenravia.wallet.network.response.HttpEntity;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 用户信息
 */
public interface UserInfoRequest {

    /**
     * The customer id key is spelled customerID here, customerId in the phone status call and
     * CUSTOMERID in the status call; the keys reach the server exactly as written.
     */
    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<CodeAndMsg>> getUserInfo(@Field("funcNo") String func, @Field("customerID") String ID);

    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<UserStatus.PhoneAuthStatus>> getUserPhoneStatus(@Field("funcNo") String func, @Field("customerId") String ID);

    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<UserStatus>> getUserStatus(@Field("funcNo") String func, @Field("CUSTOMERID") String ID);

    /**
     * The rows are read as a list of bank cards.
     */
    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<ArrayList<BankCardEntity>>> getBankCardList(@Field("funcNo") String fun, @Field("customerID") String customerID);
}
