package com.fenravia.wallet.data;

/**
 * The phone operator's SMS code was accepted.
 */
public class CaptchaPassedEvent {
}
