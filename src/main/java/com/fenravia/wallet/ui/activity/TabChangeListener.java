/*
 * Tab listener of the main screen. Each change opens a fragment transaction on the activity, hides
 * each of the three fragments that exists, lets the activity show the chosen one, and commits.
 */
package com.fenravia.wallet.ui.Activity;

import android.support.v4.app.Fragment;
import android.widget.TabHost;

/**
 * Shows the fragment of the chosen tab and hides the others.
 */
class TabChangeListener implements TabHost.OnTabChangeListener {

    private final MainActivity activity;

    TabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // The transaction is stored on the activity, where the show methods can reach it before it
        // is committed.
        activity.fragmentTransaction = activity.fragmentManager.beginTransaction();
        for (Fragment fragment : new Fragment[]{activity.walletFragment, activity.paybackFragment, activity.mineFragment}) {
            // A fragment not created yet is null and is skipped.
            if (fragment != null) activity.fragmentTransaction.hide(fragment);
        }
        if ("wallet".equals(tabId)) {
            activity.showWalletFragment();
        } else if ("payback".equals(tabId)) {
            activity.showPaybackFragment();
        } else {
            // Any tab id other than wallet or payback shows the mine fragment.
            activity.showMineFragment();
        }
        // Hiding and showing take effect together in this single commit.
        activity.fragmentTransaction.commit();
    }
}
