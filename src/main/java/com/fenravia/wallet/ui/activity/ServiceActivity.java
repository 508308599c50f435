/*
 * Shows a web page whose title and URL arrive as intent extras, such as those RegisterActivity
 * sends from its agreement and policy links, and restores both from saved state after recreation.
 * onCreate enables JavaScript, file access and built-in zoom on the WebView. The page loads in
 * onStart, so it loads again each time the activity becomes visible.
 */
package com.fenravia.wallet.ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class ServiceActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);

        Intent intent = getIntent();

        // Saved state takes precedence over the intent, keeping the same page after recreation.
        if (savedInstanceState != null) {
            this.title = savedInstanceState.getString("title");
            this.url = savedInstanceState.getString("url");
        } else {
            this.title = intent.getStringExtra("title");
            this.url = intent.getStringExtra("url");
        }
        setTitleText(title);

        webView = (WebView) findViewById(R.id.wv_service);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("url", url);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both steps repeat on every onStart, so returning to the activity reloads the URL and
        // installs a new ServiceWebViewClient.
        webView.loadUrl(url);
        webView.setWebViewClient(new ServiceWebViewClient(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        // No view registers this listener in this class, so the switch has only a default branch.
        switch (v.getId()) {
            default:
                break;
        }
    }
}
