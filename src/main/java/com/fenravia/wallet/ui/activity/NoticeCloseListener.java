/*
 * Click listener that closes the main screen's notice dialog.
 */
package com.fenravia.wallet.ui.Activity;

import android.view.View;

class NoticeCloseListener implements View.OnClickListener {

    private final MainActivity activity;

    NoticeCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is read from the activity at click time, so the activity must have set it
        // before the click.
        activity.noticeDialog.dismiss();
    }
}
