package com.fenravia.wallet.ui.Activity.authentication;

/**
 * The head photo was uploaded: the page follows the server's progress.
 */
class HeaderImageCallback extends AuthCallback {
    HeaderImageCallback(IdentifyActivity activity) {
        super(activity);
    }
}
