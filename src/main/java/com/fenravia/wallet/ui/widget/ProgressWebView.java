/*
 * Adds a horizontal ProgressBar as a child at the top of the WebView. It also installs a
 * WebChromeClient that moves the bar with page progress and passes page titles to the listener set
 * by setOnReceivedTitleListener.
 */
package com.fenravia.wallet.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A web view with a thin loading bar along its top; it hands each page's title to a listener.
 */
public class ProgressWebView extends WebView {

    public interface OnReceivedTitleListener {
        void onReceivedTitle(String title);
    }

    private OnReceivedTitleListener onReceivedTitleListener;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 3dp converted to pixels with the screen density.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // WebView is an AbsoluteLayout, so the bar is placed with AbsoluteLayout params at x 0, y
        // 0.
        addView(progressBar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        // Setting another WebChromeClient later replaces this one, which stops both the bar
        // updates and the title reports.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Shown while progress is under 100 and hidden at 100.
                progressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (onReceivedTitleListener != null) onReceivedTitleListener.onReceivedTitle(title);
            }
        });
    }

    public void setOnReceivedTitleListener(OnReceivedTitleListener onReceivedTitleListener) {
        this.onReceivedTitleListener = onReceivedTitleListener;
    }
}
