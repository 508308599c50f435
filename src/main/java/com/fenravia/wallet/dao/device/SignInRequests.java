package com.fenravia.wallet.dao.device;

import android.content.Context;

import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.RowsRequest;
import com.fenravia.wallet.entity.SignInResult;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The weekly check-in.
 */
public class SignInRequests {

    /**
     * 签到记录 of the month yearMonth (yyyyMM) and of its first week's days before it: a
     * List&lt;SignInResult&gt; with INPUTTIME yyyy-MM-dd.
     */
    public static void getSignInRecords(Context context, String yearMonth, CommonResponseHandler handler) {
        RowsRequest.post(context, new TypeToken<List<SignInResult>>() {}.getType(), handler,
                "funcNo", "3020004", "YEARMONTH", yearMonth);
    }

    /**
     * 签到 where the user stands: {MESSAGECODE, MESSAGE}; "0" signed.
     */
    public static void signIn(Context context, String latitude, String longitude, String address, CommonResponseHandler handler) {
        RowsRequest.post(context, null, handler, "funcNo", "3020005",
                "LATITUDE", latitude, "LONGITUDE", longitude, "ADDRESS", address);
    }
}
