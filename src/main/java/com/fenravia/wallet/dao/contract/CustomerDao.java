/*
 * Posts funcNo 1100018 with the customer id read from PrefUtils to invokeTwoUrlB. The callback
 * parses the reply with ResponseParser.parseRows and hands the rows to onSuccess as a JSON String.
 * A MyException from parsing goes to onError, and a transport failure is logged and reported as
 * code "-400" with the network_error text.
 */
package com.fenravia.wallet.dao.contract;

import android.content.Context;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.RequestSender;
import com.fenravia.wallet.utils.error.MyException;
import com.fenravia.wallet.utils.error.ResponseParser;
import com.fenravia.wallet.utils.sign.MyRequestParams;
import com.google.gson.JsonElement;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;

/**
 * 客服信息通用
 *
 */
public class CustomerDao {
    public static void getCustomerServiceInfo(final Context context, final CommonResponseHandler handler) {
        MyRequestParams params = new MyRequestParams();
        params.add("funcNo", "1100018");
        // The key is spelled customerID here, unlike the CUSTOMERID used in RiskDao and DeviceDao.
        params.add("customerID", PrefUtils.getCustomerId());
        params.sign();
        RequestSender.send(context, ApiUrls.invokeTwoUrlB, params, new BaseJsonHttpResponseHandler() {

            @Override
            protected Object parseResponse(String content, boolean isFailure) throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content, Object response) {
                try {
                    JsonElement returnObj = ResponseParser.parseRows(content);
                    // Callers should cast the onSuccess argument to String.
                    handler.onSuccess(returnObj.toString());
                } catch (MyException e) {
                    handler.onError(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, String content, Object response) {
                Logger.logException(content, error);
                handler.onError(new MyException("-400", context.getResources().getString(R.string.network_error)));
            }
        });
    }
}
