/*
 * Yields a LoginStep whenever the stored token is null or empty. This is the inverse of
 * FlowManager.isLoggedIn, which tests the same token.
 */
package com.fenravia.wallet.flow;

import android.text.TextUtils;

import com.fenravia.wallet.utils.PrefUtils;

/**
 * @ClassName LoginChecker
 */
public class LoginChecker implements StepProvider {
    @Override
    public FlowStep nextStep() {
        return isLoginRequired() ? new LoginStep() : null;
    }

    public LoginChecker() {
    }

    /**
     * 是否需要登陆
     */
    public boolean isLoginRequired() {
        return TextUtils.isEmpty(PrefUtils.getToken());
    }

}
