package com.fenravia.wallet.ui.Activity;

/**
 * After the bank cards, the agreements load.
 */
class FetchBankCallback extends ScreenCallback<LoginActivity> {

    FetchBankCallback(LoginActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(String content) {
        activity.fetchProtocol();
    }
}
