/*
 * Flow step that starts AuthenticationActivity from whichever activity handles it, with no extras
 * on the intent, and returns true to mark the step as handled.
 */
package com.fenravia.wallet.flow;

import android.app.Activity;
import android.content.Intent;

import com.fenravia.wallet.ui.Activity.authentication.AuthenticationActivity;

/**
 * @ClassName AuthenticationStep
 */
public class AuthenticationStep implements UnverifiedStatus {
    @Override
    public boolean handle(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, AuthenticationActivity.class);
        fromActivity.startActivity(intent);
        return true;
    }
}
