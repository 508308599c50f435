package com.fenravia.wallet.constants;

/**
 * Intent extra keys shared between screens.
 */
public class ExtraKeys {
    public static final String protocolKey = "protocol";
}
