package com.fenravia.wallet.event;

/**
 * The identity (name, ID number and card photos) was accepted.
 */
public class IdentityCompleteEvent {
}
