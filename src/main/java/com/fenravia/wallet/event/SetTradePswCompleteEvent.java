package com.fenravia.wallet.event;

/**
 * The trade password was set.
 */
public class SetTradePswCompleteEvent {
}
