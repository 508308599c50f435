package com.fenravia.wallet.dao;

import android.content.Context;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.RequestSender;
import com.fenravia.wallet.utils.error.MyException;
import com.fenravia.wallet.utils.error.ResponseParser;
import com.fenravia.wallet.utils.sign.MyRequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;

import java.lang.reflect.Type;

/**
 * A DAO request: a signed form of the given pairs (funcNo first) with the customer id.
 * The handler gets the reply rows, as a JsonElement or, when rowsType is given, parsed to it (for
 * String, the whole reply's text); a business or session error as its MyException, a failed
 * request as "-400".
 */
public class RowsRequest {

    public static void post(final Context context, final Type rowsType, final CommonResponseHandler handler, String... pairs) {
        MyRequestParams params = new MyRequestParams();
        for (int i = 0; i + 1 < pairs.length; i += 2) params.add(pairs[i], pairs[i + 1]);
        params.add("CUSTOMERID", PrefUtils.getCustomerId());
        params.sign();
        RequestSender.send(context, ApiUrls.invokeTwoUrl, params, new BaseJsonHttpResponseHandler() {

            @Override
            protected Object parseResponse(String content, boolean isFailure) throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content, Object response) {
                JsonElement rows;
                try {
                    rows = ResponseParser.parseRows(content);
                } catch (MyException e) {
                    handler.onError(e);
                    return;
                }
                handler.onSuccess(rowsType == null ? rows : rowsType == String.class ? content : new Gson().fromJson(rows, rowsType));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, String content, Object response) {
                Logger.logException(content, error);
                handler.onError(new MyException("-400", context.getString(R.string.network_error)));
            }
        });
    }
}
