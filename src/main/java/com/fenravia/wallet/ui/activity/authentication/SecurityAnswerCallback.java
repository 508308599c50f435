package com.fenravia.wallet.ui.Activity.authentication;

/**
 * The security answers were saved: the page follows the server's progress.
 */
class SecurityAnswerCallback extends AuthCallback {
    SecurityAnswerCallback(IdentifyActivity activity) {
        super(activity);
    }
}
