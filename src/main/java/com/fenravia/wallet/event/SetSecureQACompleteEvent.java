package com.fenravia.wallet.event;

/**
 * The security questions were answered.
 */
public class SetSecureQACompleteEvent {
}
