package com.fenravia.wallet.ui.Activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the agreement pages inside the screen's WebView.
 */
class ServiceWebViewClient extends WebViewClient {

    ServiceWebViewClient(ServiceActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
