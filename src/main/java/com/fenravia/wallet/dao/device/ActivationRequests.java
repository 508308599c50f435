package com.fenravia.wallet.dao.device;

import android.content.Context;

import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.RowsRequest;
import com.fenravia.wallet.network.FuncNo;

/**
 * Activation of the credit line and the credit score. Each handler gets the reply rows as a
 * JsonElement.
 */
public class ActivationRequests {

    /**
     * 提交授权申请: sets the activation status to authType ("2" agreed to the chargeback, "7" customer
     * info with the bank, "3" activated).
     */
    public static void updateAuthStatus(Context context, String authType, CommonResponseHandler handler) {
        RowsRequest.post(context, null, handler, "funcNo", "3020001", "AUTHTYPE", authType);
    }

    /**
     * 查询授权结果: {messageCode, message}; "1" the bank has authorized the activation.
     */
    public static void queryAuthResult(Context context, CommonResponseHandler handler) {
        RowsRequest.post(context, null, handler, "funcNo", "3020002");
    }

    /**
     * 查询授信结果 of a second credit: {MESSAGECODE, MESSAGE}; "1" granted.
     */
    public static void queryCreditResult(Context context, CommonResponseHandler handler) {
        RowsRequest.post(context, null, handler, "funcNo", FuncNo.BAO_SHANG, "ACTION", FuncNo.BS.BANK_CREDIT);
    }

    /**
     * 当前信用分: {currentScore}.
     */
    public static void getCurrentScore(Context context, CommonResponseHandler handler) {
        RowsRequest.post(context, null, handler, "funcNo", "3020003");
    }
}
