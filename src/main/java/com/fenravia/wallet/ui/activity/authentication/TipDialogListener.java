package com.fenravia.wallet.ui.Activity.authentication;

import android.app.Activity;
import android.view.View;

import com.fenravia.wallet.R;

/**
 * The tip before authentication: "退出" leaves the authentication screen, "继续认证" stays.
 */
class TipDialogListener implements View.OnClickListener {
    private final Activity activity;

    TipDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_tip_cancel) activity.finish();
    }
}
