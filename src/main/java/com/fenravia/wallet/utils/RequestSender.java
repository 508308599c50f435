package com.fenravia.wallet.utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * The loopj client of the DAOs: form posts to the server and file downloads, tagged by Context.
 */
public class RequestSender {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setTimeout(60 * 1000);
    }

    public static void send(Context context, String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(context, url, params, handler);
    }

    /** Cancels the requests that the context started and that are still running. */
    public static void cancelRequests(Context context) {
        client.cancelRequests(context, true);
    }

    public static void downloadFile(Context context, String url, FileAsyncHttpResponseHandler handler) {
        client.get(context, url, handler);
    }
}
