/*
 * Checks that the two request paths sign alike: pairs with empty values are dropped, the rest
 * sorted by name and joined as name=value&, and SignatureUtils.sign of that string is added as the
 * last pair, named sign. The interceptor also adds the session fields before signing.
 */
package com.fenravia.wallet.utils.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fenravia.wallet.network.interceptor.SignInterceptor;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class SigningTest {

    @Test
    public void loopjParamsSignSortedNonEmptyPairs() {
        MyRequestParams params = new MyRequestParams();
        params.add("funcNo", "1002015");
        params.add("empty", "");
        params.add("customerId", "c1");
        params.sign();
        String expected = SignatureUtils.sign("customerId=c1&funcNo=1002015&", "UTF-8");
        // With the empty pair dropped two pairs remain, so sign lands at index 2; customerId sorts
        // before funcNo.
        assertEquals(expected, params.getPairs().get(2).getValue());
        assertEquals("sign", params.getPairs().get(2).getKey());
    }

    @Test
    public void interceptorAddsSessionFieldsAndSign() throws IOException {
        // The saved token is what the interceptor sends as TOKEN.
        PrefUtils.saveToken("tk");
        final FormBody[] sent = new FormBody[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = (FormBody) chain.request().body();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
                }).build();
        FormBody body = new FormBody.Builder().add("funcNo", "1").add("BLANK", "").add("A", "x").build();
        client.newCall(new Request.Builder().url("http://127.0.0.1/doInvoke2").post(body).build()).execute();

        StringBuilder signed = new StringBuilder();
        for (int i = 0; i < sent[0].size(); i++) {
            assertFalse("BLANK".equals(sent[0].name(i)));
            if (!"sign".equals(sent[0].name(i))) signed.append(sent[0].name(i)).append('=').append(sent[0].value(i)).append('&');
        }
        // The interceptor adds ORIGIN, TOKEN and VERSION; sorting by character code puts the
        // upper-case names before funcNo.
        assertEquals("A=x&ORIGIN=WNQB&TOKEN=tk&VERSION=1.0&funcNo=1&", signed.toString());
        // The sign pair is the body's last field.
        assertEquals(SignatureUtils.sign(signed.toString(), "UTF-8"), sent[0].value(sent[0].size() - 1));
    }
}
