/*
 * Static factories for the bank card endpoints. Each call obtains a Retrofit proxy, reads the
 * customer id from PrefUtils at that moment, and returns an Observable set to subscribe on the io
 * scheduler. Nothing is sent until the caller subscribes, and where results are observed is left
 * to the caller.
 */
package com.fenravia.wallet.network.request;

import com.fenravia.wallet.entity.bankcard.BankCardValidateEntity;
import com.fenravia.wallet.entity.bankcard.BankSubbanchBSEntity;
import com.fenravia.wallet.entity.bankcard.BankcardCommitResponse;
import com.fenravia.wallet.entity.idauth.ProtocolList;
import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.requestInterface.BankcardRequest;
import com.fenravia.wallet.network.requestInterface.ProtocolRequest;
import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.utils.PrefUtils;

import java.util.ArrayList;

import rx.Observable;
import rx.schedulers.Schedulers;

/**银行卡接口***/
public class BankcardAccountRequest {

    /**
     * 银行卡信息提交接口
     */
    public static Observable<HttpEntity<BankcardCommitResponse>> commitBankcardBS(BankCardValidateEntity requestBean, String sessionId) {
        BankcardRequest request = RetrofitUtil.getRequest(BankcardRequest.class);
        String customerId = PrefUtils.getCustomerId();
        final String funcNo = FuncNo.ADD_BANKCARD;
        // The bean is turned into form fields by RetrofitUtil.creatMapFormBean; the session id
        // comes from the caller, not from preferences.
        return request.commitBankCard(funcNo, customerId, sessionId,
                RetrofitUtil.creatMapFormBean(requestBean))
                .subscribeOn(Schedulers.io());
    }



    /**
     * 用户重置银行卡接口提交前的查询接口
     */
    public static Observable<HttpEntity<BankcardCommitResponse>> resetBankcardBS(BankCardValidateEntity requestBean) {
        BankcardRequest request = RetrofitUtil.getRequest(BankcardRequest.class);
        final String customerId = PrefUtils.getCustomerId();
        final String service = FuncNo.BAO_SHANG;
        final String action = "resetBankCardBefore";
        // Shares the BankcardRequest proxy and response type with the commit call, but reaches the
        // endpoint through the BAO_SHANG service code plus a literal action name instead of a
        // function number.
        return request.resetBankcardBS(service, customerId, action,
                RetrofitUtil.creatMapFormBean(requestBean))
                .subscribeOn(Schedulers.io());
    }

    /**
     * 开户行支行查询接口
     */
    public static Observable<HttpEntity<ArrayList<BankSubbanchBSEntity>>> getSubbranchInfo(String bankCode, String bankName, String cityCode) {
        BankcardRequest request = RetrofitUtil.getRequest(BankcardRequest.class);
        final String customerId = PrefUtils.getCustomerId();
        final String service = FuncNo.BAO_SHANG;
        final String action = FuncNo.BS.SUBBRANCH;
        // Only the bank code, bank name and city code vary; the service, action and the two fixed
        // values "1" and "10" are the same on every call.
        return request.getSubbranchInfo(service, customerId, action, bankCode, "1", "10", bankName, cityCode)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取账户协议
     */

    public static Observable<HttpEntity<ProtocolList>> getAccountProtocol(String sessionId){
        ProtocolRequest request = RetrofitUtil.getRequest(ProtocolRequest.class);
        String customerId = PrefUtils.getCustomerId();
        final String funcNo = FuncNo.BS_ACCOUNT_PROTOCOL;
        // Uses ProtocolRequest rather than BankcardRequest; the last argument is always the fixed
        // value "2".
        return request.getAccountProtocol(funcNo , customerId, sessionId, "2").subscribeOn(Schedulers.io());
    }

}
