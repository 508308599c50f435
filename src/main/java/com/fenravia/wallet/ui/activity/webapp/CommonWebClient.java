/*
 * Lets the hosting screen react to web events. Each setter stores one listener, and each
 * overridden callback passes its event on only when that listener is set. A URL is taken over when
 * its query has an accountNo or an accessToken and the matching listener exists. Any other URL
 * loads in the WebView as usual.
 */
package com.fenravia.wallet.ui.activity.webapp;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenravia.wallet.utils.CommonUtils;

/**
 * The web client of CommonWebView: pages load inside the view, and a failed load, a finished page
 * and a redirect that carries an accountNo or accessToken are handed to the screen's listeners.
 */
public class CommonWebClient extends WebViewClient {

    public interface OnLoadErrorListener {
        void onLoadError(WebView view, int errorCode, String description, String failingUrl);
    }

    public interface OnPageFinishedListener {
        void onPageFinished(String url);
    }

    public interface OnAccountRedirectListener {
        void onAccountRedirect(String url);
    }

    public interface OnTokenRedirectListener {
        void onTokenRedirect(String url);
    }

    private OnLoadErrorListener onLoadErrorListener;
    private OnPageFinishedListener onPageFinishedListener;
    private OnAccountRedirectListener onAccountRedirectListener;
    private OnTokenRedirectListener onTokenRedirectListener;

    public CommonWebClient(Context context) {
    }

    public void setOnLoadErrorListener(OnLoadErrorListener listener) {
        onLoadErrorListener = listener;
    }

    public void setOnPageFinishedListener(OnPageFinishedListener listener) {
        onPageFinishedListener = listener;
    }

    public void setOnAccountRedirectListener(OnAccountRedirectListener listener) {
        onAccountRedirectListener = listener;
    }

    public void setOnTokenRedirectListener(OnTokenRedirectListener listener) {
        onTokenRedirectListener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // accountNo is tested first, so a URL that carries both parameters goes to the account
        // listener when one is set. Returning true stops the WebView from loading that URL.
        if (CommonUtils.getQueryParam(url, "accountNo") != null && onAccountRedirectListener != null) {
            onAccountRedirectListener.onAccountRedirect(url);
            return true;
        }
        if (CommonUtils.getQueryParam(url, "accessToken") != null && onTokenRedirectListener != null) {
            onTokenRedirectListener.onTokenRedirect(url);
            return true;
        }
        // false lets the WebView load the URL itself, including when a parameter is present but
        // its listener is not set.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (onPageFinishedListener != null) onPageFinishedListener.onPageFinished(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only the listener learns of the failure. Without one, nothing here reacts.
        if (onLoadErrorListener != null) onLoadErrorListener.onLoadError(view, errorCode, description, failingUrl);
    }
}
