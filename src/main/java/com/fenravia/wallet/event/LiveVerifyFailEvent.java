package com.fenravia.wallet.event;

/**
 * The liveness check failed.
 */
public class LiveVerifyFailEvent {
}
