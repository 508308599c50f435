package com.fenravia.wallet.Utils.crypto;

import com.fenravia.wallet.utils.crypto.CryptoHelper;

/**
 * Encodes secrets (gestures, the app key) for the wire, as CryptoHelper does.
 */
public class CryptoUtils {

    public static String encrypt(String text) {
        return CryptoHelper.encode(text);
    }
}
