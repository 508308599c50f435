package com.fenravia.wallet.data;

/**
 * The ID check failed for good (the register refused the identity).
 */
public class IdAuthFailedEvent {
}
