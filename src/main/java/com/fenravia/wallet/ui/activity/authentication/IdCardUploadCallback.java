package com.fenravia.wallet.ui.Activity.authentication;

/**
 * The ID card photo was uploaded: the ID card page shows again for the head photo, and the page
 * follows the server's progress.
 */
class IdCardUploadCallback extends AuthCallback {
    IdCardUploadCallback(IdentifyActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String rows) {
        activity.bindPageTwo();
        super.onSuccess(rows);
    }
}
