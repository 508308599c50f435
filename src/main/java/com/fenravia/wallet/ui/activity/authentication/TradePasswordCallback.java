package com.fenravia.wallet.ui.Activity.authentication;

/**
 * The trade password was set: the page follows the server's progress.
 */
class TradePasswordCallback extends AuthCallback {
    TradePasswordCallback(IdentifyActivity activity) {
        super(activity);
    }
}
