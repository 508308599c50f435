/*
 * Sends GET requests for the older screens through one client shared by every caller, passing each
 * caller's Context on with its request.
 */
package com.fenravia.wallet.Utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * Plain HTTP requests of the older screens.
 */
public class HttpUtils {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void get(Context context, String url, ResponseHandlerInterface handler) {
        client.get(context, url, handler);
    }
}
