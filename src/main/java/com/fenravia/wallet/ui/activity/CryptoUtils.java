package com.fenravia.wallet.ui.Activity;

import com.fenravia.wallet.utils.PrefUtils;

/**
 * The older screens' stored values, read from the app's preferences, and their encryption.
 */
public class CryptoUtils {

    public static String readString(String key) {
        return (String) PrefUtils.get(key, "");
    }

    public static long readLong(String key) {
        return (Long) PrefUtils.get(key, 0L);
    }

    public static void writeLong(String key, long value) {
        PrefUtils.put(key, value);
    }

    public static String encrypt(String text) {
        return com.fenravia.wallet.Utils.crypto.CryptoUtils.encrypt(text);
    }
}
