package com.fenravia.wallet.Utils.netutil;

import android.content.Context;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.RequestSender;
import com.fenravia.wallet.utils.error.ErrorUtils;
import com.fenravia.wallet.utils.error.MyException;
import com.fenravia.wallet.utils.error.ResponseParser;
import com.fenravia.wallet.utils.netutil.RequestCallback;
import com.fenravia.wallet.utils.sign.MyRequestParams;
import com.google.gson.JsonElement;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;

/**
 * The older screens' requests. Each posts a signed form to the server; the callback gets the reply
 * rows as JSON text (or "" when there are none), or the error text to show. A lost session also
 * logs out.
 */
public class NetApi {

    private static final NetApi instance = new NetApi();

    public static NetApi getInstance() {
        return instance;
    }

    /** Posts funcNo with the given name/value pairs. */
    void call(final Context context, String funcNo, final RequestCallback callback, String... pairs) {
        MyRequestParams params = new MyRequestParams();
        params.add("funcNo", funcNo);
        for (int i = 0; i + 1 < pairs.length; i += 2) params.add(pairs[i], pairs[i + 1]);
        params.sign();
        RequestSender.send(context, ApiUrls.invokeTwoUrl, params, new BaseJsonHttpResponseHandler() {

            @Override
            protected Object parseResponse(String content, boolean isCacheFirst) throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content, Object response) {
                try {
                    JsonElement rows = ResponseParser.parseRows(content);
                    callback.onSuccess(rows == null || rows.isJsonNull() ? "" : rows.toString());
                } catch (MyException e) {
                    ErrorUtils.handleAuthError(e);
                    callback.onFail(e.getBaseError());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, String content, Object response) {
                Logger.logException(content, error);
                callback.onFail(context.getString(R.string.network_error));
            }
        });
    }
}
