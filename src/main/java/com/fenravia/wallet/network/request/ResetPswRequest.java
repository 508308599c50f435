/*
 * Checks the trade password with the backend, adding customer id, session id and phone number from
 * PrefUtils.
 */
package com.fenravia.wallet.network.request;

import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.requestInterface.IResetPwsRequest;
import com.fenravia.wallet.network.response.CodeAndMsg;
import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.crypto.CryptoHelper;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ResetPswRequest {

    public static Observable<HttpEntity<CodeAndMsg>> checkTradePsw(String psw){
        IResetPwsRequest request = RetrofitUtil.getRequest(IResetPwsRequest.class);
        String customerId = PrefUtils.getCustomerId();
        String sessionId = PrefUtils.getSessionId();
        String phoneNum = PrefUtils.getPhoneNum();
        // The password is encoded by CryptoHelper.encode, then every '+' in the result becomes
        // '-', since String.replace swaps all matches. An encoded "ab+c+" is sent as "ab-c-".
        psw = CryptoHelper.encode(psw).replace("+","-");
        return request.checkTradePsw(FuncNo.CHECK_TRADE_PSW,customerId,sessionId,phoneNum,psw).subscribeOn(Schedulers.io());
    }
}
