package com.fenravia.wallet.dao.credit;

import android.content.Context;

import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.RowsRequest;
import com.fenravia.wallet.network.FuncNo;

/**
 * The second credit with the lending bank (BS).
 */
public class CreditRequests {

    /**
     * 授信申请: asks the bank for a second credit; its decision comes from
     * ActivationRequests.queryCreditResult.
     */
    public void authorizeCredit(Context context, CommonResponseHandler handler) {
        RowsRequest.post(context, null, handler, "funcNo", FuncNo.BAO_SHANG, "ACTION", FuncNo.BS.GUOYU_STRATEGY);
    }
}
