package com.fenravia.wallet.ui.Activity.authentication;

/**
 * The identity check passed: the page follows the server's progress.
 */
class VerifyIdentityCallback extends AuthCallback {
    VerifyIdentityCallback(IdentifyActivity activity) {
        super(activity);
    }
}
