package com.fenravia.wallet.Utils.netutil;

import android.content.Context;
import android.util.Base64;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.crypto.CryptoHelper;
import com.fenravia.wallet.utils.RequestSender;
import com.fenravia.wallet.utils.error.ErrorUtils;
import com.fenravia.wallet.utils.error.MyException;
import com.fenravia.wallet.utils.error.ResponseParser;
import com.fenravia.wallet.utils.netutil.RequestCallback;
import com.fenravia.wallet.utils.sign.MyRequestParams;
import com.google.gson.JsonElement;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The older screens' requests. Each posts a signed form to the server; the callback gets the reply
 * rows as JSON text (or "" when there are none), or the error text to show. A lost session also
 * logs out (and, from a screen, opens the login).
 */
public class NetApi {

    private static final NetApi instance = new NetApi();

    public static NetApi getInstance() {
        return instance;
    }

    /** 登录: rows {CUSTOMERID, PHONENUM, CUSTOMERNAME, TOKEN, ACCOUNTSTATE}. */
    public void login(Context context, String phone, String password, RequestCallback callback) {
        call(context, "1000101", callback, "PHONENUM", phone, "PASSWORD", password);
    }

    /** The logged-in user's profile (entity.login.CodeAndMsg). */
    public void requestUserInfo(Context context, RequestCallback callback) {
        call(context, "1100033", callback, "customerID", PrefUtils.getCustomerId(), "TOKEN", PrefUtils.getToken());
    }

    /** The logged-in user's bank cards (entity.tixian.BankCardEntity rows). */
    public void requestBankList(Context context, RequestCallback callback) {
        call(context, "1100016", callback, "customerID", PrefUtils.getCustomerId(), "TOKEN", PrefUtils.getToken());
    }

    /** The agreements the logged-in user signed: rows {KW, URL}. */
    public void requestProtocol(Context context, RequestCallback callback) {
        call(context, "1000102", callback, "CUSTOMERID", PrefUtils.getCustomerId(), "TOKEN", PrefUtils.getToken());
    }

    /** Fails when the phone is already registered. */
    public void checkRegister(Context context, String phone, String password, RequestCallback callback) {
        call(context, "1000103", callback, "PHONENUM", phone);
    }

    /** Texts a code for the purpose ("register", "loginpwd"). */
    public void sendCaptcha(Context context, String phone, String appKey, String purpose, RequestCallback callback) {
        call(context, "1002005", callback, "PHONENUM", phone, "APPKEY", appKey, "TYPE", purpose);
    }

    /** Checks the code: rows {KEY}, the key that registering takes. */
    public void verifyCaptcha(Context context, String phone, String appKey, String code, String purpose,
                              RequestCallback callback) {
        call(context, "1002009", callback, "PHONENUM", phone, "APPKEY", appKey, "CAPTCHA", code, "TYPE", purpose);
    }

    /** Registers the phone with the key of its verified code: rows {CUSTOMERID}. */
    public void register(Context context, String phone, String password, String key, RequestCallback callback) {
        call(context, "1000104", callback, "PHONENUM", phone, "PASSWORD", password, "KEY", key);
    }

    /** Sets a new login password for a phone whose "loginpwd" code was verified. */
    public void resetPassword(Context context, String phone, String password, String confirm, RequestCallback callback) {
        call(context, "1000105", callback, "PHONENUM", phone, "PASSWORD", password, "CONFIRMPASSWORD", confirm);
    }

    // 认证 (identity authentication of the older screens); every call names the stored customer.

    public void queryIdCardInfo(Context context, String idNo, RequestCallback callback) {
        call(context, "3019020", callback, "CUSTOMERID", PrefUtils.getCustomerId(), "IDNO", idNo);
    }

    public void verifyIdentity(Context context, String idNo, String name, String identifyText, String faceFrontUrl, RequestCallback callback) {
        call(context, "3019021", callback, "CUSTOMERID", PrefUtils.getCustomerId(), "IDNO", idNo, "NAME", name,
                "IDENTIFYTEXT", identifyText, "FACEFRONTURL", faceFrontUrl);
    }

    /** The rows hold PROGRESSSTATUS, the count of finished stages (4 = done). */
    public void queryAuthStatus(Context context, RequestCallback callback) {
        call(context, "3019022", callback, "CUSTOMERID", PrefUtils.getCustomerId());
    }

    /** Uploads the file (Base64) under the key. */
    public void uploadImage(Context context, String key, File file, RequestCallback callback) {
        try {
            String data = Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
            call(context, "3019023", callback, "CUSTOMERID", PrefUtils.getCustomerId(), "KEY", key, "DATA", data);
        } catch (IOException | RuntimeException e) {
            callback.onFail("图片读取失败，请重新拍摄");
        }
    }

    public void submitRealName(Context context, String name, String idNo, RequestCallback callback) {
        call(context, "3019024", callback, "CUSTOMERID", PrefUtils.getCustomerId(), "NAME", name, "IDNO", idNo);
    }

    public void submitPersonalInfo(Context context, String income, String addressId, String marriageId, String professionId,
                                   String housingId, RequestCallback callback) {
        call(context, "3019025", callback, "CUSTOMERID", PrefUtils.getCustomerId(), "INCOME", income, "ADDRESS", addressId,
                "MARRIAGE", marriageId, "PROFESSION", professionId, "HOUSING", housingId);
    }

    public void submitSecurityAnswers(Context context, String answerOne, String answerTwo, String questionOneId,
                                      String questionTwoId, RequestCallback callback) {
        call(context, "3019026", callback, "CUSTOMERID", PrefUtils.getCustomerId(), "QUESTION1", questionOneId,
                "ANSWER1", answerOne, "QUESTION2", questionTwoId, "ANSWER2", answerTwo);
    }

    public void setTradePassword(Context context, String password, RequestCallback callback) {
        call(context, "3019027", callback, "CUSTOMERID", PrefUtils.getCustomerId(), "TRADEPASSWORD", CryptoHelper.encode(password));
    }

    /** Checks the logged-in user's trade password (as ResetPswRequest.checkTradePsw): rows {messageCode, message}. */
    public void checkTradePassword(Context context, String password, RequestCallback callback) {
        call(context, "1100028", callback, "CUSTOMERID", PrefUtils.getCustomerId(), "TOKEN", PrefUtils.getToken(),
                "PHONENUM", PrefUtils.getPhoneNum(), "TRADEPASSWORD", CryptoHelper.encode(password).replace("+", "-"));
    }

    /** For a forgotten trade password, the user's security questions: rows {QUESTIONNAME, QUESTIONTYPE, CUSTOMERID}. */
    public void requestTradePswReset(Context context, RequestCallback callback) {
        call(context, "1100030", callback, "CUSTOMERID", PrefUtils.getCustomerId(), "TOKEN", PrefUtils.getToken());
    }

    /** For a forgotten trade password, checks the answer to one of the user's security questions. */
    public void checkSecurityAnswer(Context context, String questionName, String answer, RequestCallback callback) {
        call(context, "1100030", callback, "CUSTOMERID", PrefUtils.getCustomerId(), "TOKEN", PrefUtils.getToken(),
                "QUESTIONNAME", questionName, "ANSWER", answer);
    }

    /** For a forgotten trade password, checks the user's id number and bound bank card. */
    public void checkTradePswIdentity(Context context, String idNumber, String cardNumber, RequestCallback callback) {
        call(context, "1100029", callback, "CUSTOMERID", PrefUtils.getCustomerId(), "TOKEN", PrefUtils.getToken(),
                "IDENTITYCODE", idNumber, "CARDNUMBER", cardNumber);
    }

    /** Sends the user's feedback and how to reach them. */
    public void submitAdvice(Context context, String content, String contact, String type, RequestCallback callback) {
        call(context, "1100040", callback, "CUSTOMERID", PrefUtils.getCustomerId(), "TOKEN", PrefUtils.getToken(),
                "CONTENT", content, "CONTACT", contact, "TYPE", type);
    }

    /** Posts funcNo with the given name/value pairs. */
    public void call(final Context context, String funcNo, final RequestCallback callback, String... pairs) {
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
                    if (context instanceof BaseActivity) ((BaseActivity) context).handleErrorCode(e.getError_code());
                    else ErrorUtils.handleAuthError(e);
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
