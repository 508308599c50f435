/*
 * Signs request parameters by joining them sorted by key with the app's secret, then taking
 * SignatureUtils' MD5 of that text.
 */
package com.fenravia.wallet.utils.sign;

import com.fenravia.wallet.model_bean.RequestParamPair;
import com.fenravia.wallet.utils.CommonUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SignUtils {

    /** Same scheme as SignInterceptor: "k1=v1&k2=v2&" sorted by key, then the secret, signed. */
    public static String getSign(List<RequestParamPair> pairs) {
        Map<String, String> sorted = new TreeMap<>();
        // TreeMap sorts by key, and a repeated key keeps only its last value; b=2, a=1 gives
        // "a=1&b=2&" before the secret.
        for (RequestParamPair pair : pairs) sorted.put(pair.getKey(), pair.getValue());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        return SignatureUtils.sign(sb + CommonUtils.getSignSecret(), "UTF-8");
    }
}
