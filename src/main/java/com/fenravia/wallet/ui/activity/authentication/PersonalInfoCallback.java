package com.fenravia.wallet.ui.Activity.authentication;

/**
 * The personal information was saved: the page follows the server's progress.
 */
class PersonalInfoCallback extends AuthCallback {
    PersonalInfoCallback(IdentifyActivity activity) {
        super(activity);
    }
}
