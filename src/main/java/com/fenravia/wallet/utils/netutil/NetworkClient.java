package com.fenravia.wallet.utils.netutil;

import android.content.Context;

import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.RowsRequest;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.error.MyException;

/**
 * The repayment queries of the newer screens, with the customer's id. The callback gets the whole
 * reply (its total and rows) as JSON text, or the text of its error; a lost session also logs out
 * and, from a screen, opens the login.
 */
public class NetworkClient {

    private static final NetworkClient instance = new NetworkClient();

    public static NetworkClient getInstance() {
        return instance;
    }

    /** 还款列表: the customer's loans (entity.payback.Repayment). */
    public void queryRepayments(Context context, RequestCallback callback) {
        post(context, callback, "funcNo", "1100069");
    }

    /** 还款计划: a page of the contract's bills (entity.payback.RepayDetails); total is the count of pages. */
    public void queryRepayDetails(Context context, String contractNo, String pageNo, RequestCallback callback) {
        post(context, callback, "funcNo", "1100070", "CONTRACTNO", contractNo, "PAGENO", pageNo);
    }

    private void post(final Context context, final RequestCallback callback, String... pairs) {
        RowsRequest.post(context, String.class, new CommonResponseHandler() {
            @Override
            public void onSuccess(Object reply) {
                callback.onSuccess((String) reply);
            }

            @Override
            public void onError(MyException e) {
                if (context instanceof BaseActivity) ((BaseActivity) context).handleErrorCode(e.getError_code());
                callback.onFail(e.getMessage());
            }
        }, pairs);
    }
}
