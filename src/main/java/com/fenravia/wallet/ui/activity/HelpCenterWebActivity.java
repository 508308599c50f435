/*
 * Shows the help centre in the web view supplied by CommonWebView, with a refresh menu item and a
 * close button. The back key first walks the web history and hides the close button once no
 * history is left, and only then falls through to the normal back behaviour. The close button
 * finishes the screen, and showCloseButton is the only place here that makes it visible.
 */
package com.fenravia.wallet.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.activity.webapp.CommonWebView;

public class HelpCenterWebActivity extends CommonWebView {


    private TextView closeButton;

    private void bindCloseButton() {
        closeButton = (TextView) findViewById(R.id.tv_close);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // If the web view can still go back, the back key moves through its history instead of
        // leaving the screen.
        if (webView.canGoBack()) {
            webView.goBack();
            // After stepping back to the first page, the close button is hidden because back will
            // now leave the screen anyway.
            if (!webView.canGoBack()) {
                closeButton.setVisibility(View.GONE);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first, and only the close id is added here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleText("帮助中心");
        initSettings();
        bindCloseButton();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_webview_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuitem_webview_rerefresh:
                webView.reload();
                break;
        }
        // Returns true for every item, so each selection counts as handled even when it is not the
        // refresh item.
        return true;
    }

    public void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    private void initSettings() {

    }
}
