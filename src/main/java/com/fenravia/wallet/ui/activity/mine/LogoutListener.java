/*
 * Action-sheet item for logging out. It clears all PrefsHelper data, opens the login screen and
 * finishes the account screen. The which index is not read, so any item the listener is attached
 * to logs out.
 */
package com.fenravia.wallet.ui.Activity.mine;

import android.content.Intent;

import com.fenravia.wallet.Utils.PrefsHelper;
import com.fenravia.wallet.ui.Activity.LoginActivity;
import com.fenravia.wallet.ui.widget.ActionSheetDialog;

/**
 * 退出登录: the stored user data goes and the login screen opens.
 */
class LogoutListener implements ActionSheetDialog.OnSheetItemClickListener {

    private final AccountDetailActivity activity;

    LogoutListener(AccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        // Cleared before the login screen opens, so it starts with no stored user.
        PrefsHelper.clear();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
