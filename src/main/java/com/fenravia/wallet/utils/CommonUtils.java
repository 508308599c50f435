package com.fenravia.wallet.utils;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {

    /** The text appended before signing a request; the setting "wallet.sign.secret" gives it. */
    public static String getSecretText3() {
        return System.getProperty("wallet.sign.secret", "");
    }
}
