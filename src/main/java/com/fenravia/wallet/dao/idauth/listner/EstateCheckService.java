/*
 * fetchMailListRule requests function 9003006 with fixed CODE and TYPE values over the same signed
 * invokeTwoUrlP channel as the identity service. It passes the parsed rows to the caller as JSON
 * text or maps failures onto onError. Unlike the identity requests, it sends no customer id.
 */
package com.fenravia.wallet.dao.idauth.listner;

import android.content.Context;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.RequestSender;
import com.fenravia.wallet.utils.error.MyException;
import com.fenravia.wallet.utils.error.ResponseParser;
import com.fenravia.wallet.utils.sign.MyRequestParams;
import com.google.gson.JsonElement;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;

public class EstateCheckService {
    /**
     * Takes no input besides the context, which onFailure also uses to read string resources.
     */
    public static void fetchMailListRule(final Context context,final CommonResponseHandler handler){
        MyRequestParams params =new MyRequestParams();
        params.add("funcNo", "9003006");
        // CODE and TYPE are constants, so every call sends the same request.
        params.add("CODE", "MailListRule");
        params.add("TYPE", "1");
        params.sign ();
        RequestSender.send(context, ApiUrls.invokeTwoUrlP, params, new BaseJsonHttpResponseHandler () {
            @Override
            protected Object parseResponse(String responseBody, boolean isFailure) throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody, Object response) {
                Logger.logInfo("checkEstate--success:"+responseBody);
                try {
                    JsonElement jsonObject = ResponseParser.parseRows (responseBody);
                    handler.onSuccess (jsonObject.toString ());
                } catch (MyException e) {
                    handler.onError (e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, String content, Object response) {
                Logger.logException (content, error);
                handler.onError(new MyException("-400",context.getResources().getString(R.string.network_error)));
            }
        });
    }

}
