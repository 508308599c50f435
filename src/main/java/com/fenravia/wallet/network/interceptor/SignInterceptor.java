/*
 * Signs outgoing form requests in an OkHttp chain. For a FormBody, the non-empty fields go into a
 * sorted map, and the app version, stored token and a fixed origin are added. The body is then
 * rebuilt from that map, with a sign field over the same entries appended. Requests with any other
 * body pass through unchanged.
 */
package com.fenravia.wallet.network.interceptor;

import android.text.TextUtils;

import com.fenravia.wallet.ui.base.BaseApplication;
import com.fenravia.wallet.utils.CommonUtils;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.SystemUtility;
import com.fenravia.wallet.utils.sign.SignatureUtils;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        RequestBody body = request.body();
        // TreeMap keeps names sorted, so the rebuilt body and the signed string list the entries
        // in the same order.
        Map<String,String> params = new TreeMap<>();
        if(body instanceof FormBody){

            FormBody oldFormbody = (FormBody) body;

            FormBody.Builder formbodyBuilder = new FormBody.Builder();
            for (int i = 0; i < oldFormbody.size(); i++) {
                // Entries with an empty value are dropped from both body and signature; a repeated
                // name keeps only its last value.
                if(!TextUtils.isEmpty(oldFormbody.value(i)))
                    params.put(oldFormbody.name(i),oldFormbody.value(i));
            }

            //版本号
            params.put("VERSION",SystemUtility.getVersionName(BaseApplication.getInstance()));
            if(!TextUtils.isEmpty(PrefUtils.getToken()))
                params.put("TOKEN", PrefUtils.getToken());

            // Because they are added after the copied fields, VERSION and ORIGIN overwrite any
            // same-named field sent by the caller.
            params.put("ORIGIN", "WNQB");

            for (Map.Entry<String, String> entry : params.entrySet()) {
                formbodyBuilder.add(entry.getKey(),entry.getValue());
            }
            //添加签名
            formbodyBuilder.add("sign",sign(params));

            return chain.proceed(request.newBuilder().method(request.method(), formbodyBuilder.build()).build());
        }
        return chain.proceed(request);

    }

    /**
     * Joins each entry as key=value& in map order, trailing ampersand included, then appends the
     * secret and signs the result as UTF-8. For {A=1, B=2} the input is "A=1&B=2&" plus the
     * secret. The sign field itself is never part of its own input.
     */
    private String sign(Map<String, String> params) {
        StringBuffer sb = new StringBuffer();
        for(Map.Entry<String,String> entry:params.entrySet()){
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        return SignatureUtils.sign(sb+CommonUtils.getSignSecret(),"UTF-8");
    }
}
