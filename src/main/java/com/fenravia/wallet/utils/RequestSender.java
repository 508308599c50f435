package com.fenravia.wallet.utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * The loopj client of the DAOs: form posts to the server and file downloads, tagged by Context.
 */
public class RequestSender {

    private static final AsyncHttpClient client = new AsyncHttpClient() {
        // Each request keeps its connection in a context of its own: in the client's shared one, two requests at
        // once read each other's, and one may fail as the other's is released.
        @Override
        protected RequestHandle sendRequest(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest uriRequest,
                                            String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.sendRequest(httpClient, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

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
