package com.fenravia.wallet.flow;

import android.app.Activity;
import android.content.Intent;

import com.fenravia.wallet.ui.Activity.LoginActivity;

/**
 * Opens the login screen, which returns to where it was opened from.
 */
public class LoginStep implements UnverifiedStatus {
    @Override
    public boolean handle(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, LoginActivity.class);
        intent.putExtra("isFromMain", true);
        fromActivity.startActivity(intent);
        return true;
    }
}
