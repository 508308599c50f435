/*
 * Wraps the Retrofit UserInfoRequest so that getUserInfo and the no-argument getBankCardList
 * return requests already moved to the io scheduler. The customer id for the bank card list comes
 * from preferences when the object is built.
 */
package com.fenravia.wallet.network.request;

import com.fenravia.wallet.entity.login.CodeAndMsg;
import com.fenravia.wallet.entity.login.UserStatus;
import com.fenravia.wallet.entity.tixian.BankCardEntity;
import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.requestInterface.UserInfoRequest;
import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.utils.PrefUtils;

import java.util.ArrayList;

import retrofit2.http.Field;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UserInfoRequestImpl implements UserInfoRequest {

    /**
     * Read once at construction; only the no-argument getBankCardList uses it.
     */
    String customerID = PrefUtils.getCustomerId();
    UserInfoRequest realRequest =  RetrofitUtil.getRequest(UserInfoRequest.class);


    @Override
    public Observable<HttpEntity<CodeAndMsg>> getUserInfo(@Field("funcNo") String func, @Field("customerID") String ID) {
        // The func argument is ignored; FuncNo.USER_INFO is always sent with the given id.
        return realRequest
                .getUserInfo(FuncNo.USER_INFO,ID)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<HttpEntity<UserStatus.PhoneAuthStatus>> getUserPhoneStatus(@Field("funcNo") String func, @Field("customerId") String ID) {
        return null;
    }

    @Override
    public Observable<HttpEntity<UserStatus>> getUserStatus(@Field("funcNo") String func, @Field("CUSTOMERID") String ID) {
        return null;
    }

    /**
     * Sends the customer id captured at construction and subscribes on io.
     */
    public Observable<HttpEntity<ArrayList<BankCardEntity>>> getBankCardList() {
        return realRequest
                .getBankCardList(FuncNo.GET_BANKCARD,customerID)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<HttpEntity<ArrayList<BankCardEntity>>> getBankCardList(@Field("funcNo") String fun,@Field("customerID") String customerID) {
        // Unlike the no-argument overload, this passes both arguments through and adds no
        // scheduler, so the caller picks the thread.
        return realRequest.getBankCardList(fun, customerID);
    }
}
