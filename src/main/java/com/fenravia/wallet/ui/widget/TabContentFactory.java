package com.fenravia.wallet.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * The tabs' own content is empty: MainActivity shows a fragment for each tab.
 */
public class TabContentFactory implements TabHost.TabContentFactory {

    private final Context context;

    public TabContentFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        return new View(context);
    }
}
