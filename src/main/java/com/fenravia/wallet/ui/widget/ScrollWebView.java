package com.fenravia.wallet.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The web view of the app's web screens (CommonWebView and the help centre).
 */
public class ScrollWebView extends ProgressWebView {

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
