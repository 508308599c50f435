package com.fenravia.wallet.event;

/**
 * The liveness check passed.
 */
public class LiveVerifyCompleteEvent {
}
