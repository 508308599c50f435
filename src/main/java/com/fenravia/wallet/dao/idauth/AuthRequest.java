package com.fenravia.wallet.dao.idauth;

import android.content.Context;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.dao.CommonEmptyResponseHandler;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.entity.idauth.WorkUnitEntity;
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

/**
 * The authentication forms' requests: loan usage, the area (city data) version and the work unit.
 * Each sends the stored customer id with its fields; the handler gets the reply rows as JSON text.
 */
public class AuthRequest {

    /** funcNo 3019010: the chosen loan usage code. */
    public void submitLoanUsage(Context context, String code, final CommonEmptyResponseHandler handler) {
        post(context, new CommonResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                handler.onSuccess();
            }

            @Override
            public void onError(MyException e) {
                handler.onError(e);
            }
        }, "3019010", "LOANUSAGE", code);
    }

    /** funcNo 3019011: whether the city data is newer than the stored date: {messageCode, areaUrl, updateDate}. */
    public void requestAreaUpdate(Context context, CommonResponseHandler handler) {
        post(context, handler, "3019011", "UPDATEDATE", (String) PrefUtils.get(AppConstants.updateDateKey, ""));
    }

    /** funcNo 1100101: the work unit form, as JSON. */
    public void saveWorkUnit(Context context, WorkUnitEntity workUnit, CommonResponseHandler handler) {
        post(context, handler, "1100101", "WORKUNIT", new Gson().toJson(workUnit));
    }

    /** Posts the signed form with the customer id; the handler gets the rows as JSON text ("" for none). */
    public static void post(final Context context, final CommonResponseHandler handler, String funcNo, String... pairs) {
        MyRequestParams params = new MyRequestParams();
        params.add("funcNo", funcNo);
        params.add("CUSTOMERID", PrefUtils.getCustomerId());
        for (int i = 0; i + 1 < pairs.length; i += 2) params.add(pairs[i], pairs[i + 1]);
        params.sign();
        RequestSender.send(context, ApiUrls.invokeTwoUrlP, params, new BaseJsonHttpResponseHandler() {
            @Override
            protected Object parseResponse(String responseBody, boolean isFailure) throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody, Object response) {
                try {
                    JsonElement rows = ResponseParser.parseRows(responseBody);
                    handler.onSuccess(rows == null || rows.isJsonNull() ? "" : rows.toString());
                } catch (MyException e) {
                    handler.onError(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, String content, Object response) {
                Logger.logException(content, error);
                handler.onError(new MyException("-400", context.getString(R.string.network_error)));
            }
        });
    }
}
