package com.fenravia.wallet.ui.Activity.authentication;

/**
 * The ID card photo was uploaded: the page follows the server's progress.
 */
class IdCardUploadCallback extends AuthCallback {
    IdCardUploadCallback(IdentifyActivity activity) {
        super(activity);
    }
}
