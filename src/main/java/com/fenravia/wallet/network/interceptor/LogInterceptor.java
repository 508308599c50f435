/*
 * Lets the request proceed down the OkHttp chain first, then logs its method, URL and the
 * response's status code, returning the response unchanged. A call that throws is not logged.
 */
package com.fenravia.wallet.network.interceptor;

import com.fenravia.wallet.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line and the status of its response.
 */
public class LogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Logger.logInfo(request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
