/*
 * Each of the four static methods builds a MyRequestParams with a funcNo code and fields such as
 * CUSTOMERID from PrefUtils. It signs the params and sends them through RequestSender to
 * ApiUrls.invokeTwoUrlP with an anonymous BaseJsonHttpResponseHandler. That handler passes the raw
 * body to ResponseParser.parseRows and gives the result, as JSON text, to the caller's
 * CommonResponseHandler.onSuccess, while a MyException from parsing goes to onError. Transport
 * failures always become a "-400" MyException. No state is kept between calls, and the result
 * arrives only through the handler argument.
 */
package com.fenravia.wallet.dao.idauth;

import android.content.Context;
import android.text.TextUtils;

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
import org.json.JSONObject;

/**
 * Holds no fields; every method returns as soon as the request is handed to RequestSender.
 */
public class IdAuthService {
    /**
     * Sends funcNo 3019001 with the stored customer id and ENTNAME; on success the handler
     * receives the whole parsed rows element as a JSON string.
     */
    public static void submitAuthProgress(final Context context, String ENTNAME, final CommonResponseHandler handler){
        MyRequestParams params =new MyRequestParams();
        params.add("funcNo","3019001");
        params.add("CUSTOMERID", PrefUtils.getCustomerId());
        params.add("ENTNAME",ENTNAME);
        // Signing comes after the last add, so it runs over the complete parameter set.
        params.sign ();
        RequestSender.send (context, ApiUrls.invokeTwoUrlP, params, new BaseJsonHttpResponseHandler () {
            @Override
            protected Object parseResponse(String responseBody, boolean isFailure) throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody, Object response) {
                Logger.logInfo("提交认证进度---onSuccess--->"+responseBody);
                try {
                    JsonElement jsonObject = ResponseParser.parseRows (responseBody);
                    // toString re-serializes the Gson element, so the handler gets JSON text
                    // rather than a tree; only MyException is caught in this method.
                    handler.onSuccess (jsonObject.toString ());
                } catch (MyException e) {
                    handler.onError (e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, String content, Object response) {
                Logger.logException (content, error);
                // Any transport failure is reported as code "-400" with the localized
                // network_error text, whatever the status code.
                handler.onError(new MyException("-400",context.getResources().getString(R.string.network_error)));
            }
        }) ;

    }

    /**
     * Sends funcNo 3019008 with ENTNAME, BUSINESSLICENSE and the customer id, and reports the
     * parsed rows as a JSON string.
     */
    public static void submitEnterpriseLicense(final Context context,String ENTNAME,String BUSINESSLICENSE, final CommonResponseHandler handler){
        MyRequestParams params =new MyRequestParams();
        params.add("funcNo","3019008");
        params.add("ENTNAME", ENTNAME);
        // TextUtils.isEmpty is true for both null and "", so a missing license is always sent as
        // an empty string; for example null becomes "" while "A1" is kept.
        params.add("BUSINESSLICENSE", TextUtils.isEmpty (BUSINESSLICENSE)?"":BUSINESSLICENSE);
        params.add("CUSTOMERID", PrefUtils.getCustomerId());
        params.sign ();
        RequestSender.send (context, ApiUrls.invokeTwoUrlP, params, new BaseJsonHttpResponseHandler () {
            @Override
            protected Object parseResponse(String responseBody, boolean isFailure) throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody, Object response) {
                Logger.logInfo("提交认证进度---onSuccess--->"+responseBody);
                try {
                    JsonElement jsonObject = ResponseParser.parseRows (responseBody);
                    handler.onSuccess (jsonObject.toString ());
                } catch (MyException e) {
                    handler.onError (e);
                }catch (Exception e){
                    handler.onError (new MyException("-200", "数据解析错误", e));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, String content, Object response) {
                Logger.logException (content, error);
                handler.onError(new MyException("-400",context.getResources().getString(R.string.network_error)));
            }
        }) ;

    }

    /**
     * Sends funcNo 3019002 with the customer id and ENTNAME; unlike the other methods, the handler
     * receives only the ENTMSG string, not the whole rows JSON.
     */
    public static void queryEnterpriseMessage(final Context context, String ENTNAME, final CommonResponseHandler handler){
        MyRequestParams params =new MyRequestParams();
        params.add("funcNo","3019002");
        params.add("CUSTOMERID", PrefUtils.getCustomerId());
        params.add("ENTNAME",ENTNAME);
        params.sign ();
        RequestSender.send (context, ApiUrls.invokeTwoUrlP, params, new BaseJsonHttpResponseHandler () {
            @Override
            protected Object parseResponse(String responseBody, boolean isFailure) throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody, Object response) {
                Logger.logInfo("提交认证进度---onSuccess--->"+responseBody);
                try {
                    JsonElement jsonObject = ResponseParser.parseRows (responseBody);
                    // The rows are re-read with org.json to pick out ENTMSG. If the key is absent,
                    // getString throws JSONException, which lands in the general catch below and
                    // reaches the handler as an error too.
                    String ENTMSG=new JSONObject(jsonObject.toString()).getString("ENTMSG");
                    handler.onSuccess (ENTMSG);
                } catch (MyException e) {
                    handler.onError (e);
                }catch (Exception e){
                    handler.onError (new MyException("-200", "数据解析错误", e));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, String content, Object response) {
                Logger.logException (content, error);
                handler.onError(new MyException("-400",context.getResources().getString(R.string.network_error)));
            }
        }) ;

    }

    /**
     * Sends funcNo 3019007 keyed by BUSINESSLICENSE and the customer id; the license is added as
     * passed, without the null-to-empty mapping used in submitEnterpriseLicense.
     */
    public static void queryLicenseStatus(final Context context, String BUSINESSLICENSE, final CommonResponseHandler handler){
        MyRequestParams params =new MyRequestParams();
        params.add("funcNo","3019007");
        params.add("BUSINESSLICENSE", BUSINESSLICENSE);
        params.add("CUSTOMERID",PrefUtils.getCustomerId());
        params.sign ();
        RequestSender.send (context, ApiUrls.invokeTwoUrlP, params, new BaseJsonHttpResponseHandler () {
            @Override
            protected Object parseResponse(String responseBody, boolean isFailure) throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody, Object response) {
                // The log tag is the function number itself, unlike the shared tag text in the
                // other three methods.
                Logger.logInfo("3019007---onSuccess--->"+responseBody);
                try {
                    JsonElement jsonObject = ResponseParser.parseRows (responseBody);
                    handler.onSuccess (jsonObject.toString ());
                } catch (MyException e) {
                    handler.onError (e);
                }catch (Exception e){
                    handler.onError (new MyException("-200", "数据解析错误", e));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, String content, Object response) {
                Logger.logException (content, error);
                handler.onError(new MyException("-400",context.getResources().getString(R.string.network_error)));
            }
        }) ;

    }
}
