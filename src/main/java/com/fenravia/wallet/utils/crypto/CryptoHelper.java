package com.fenravia.wallet.utils.crypto;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes passwords for the wire.
 */
public class CryptoHelper {

    /** Base64 of the UTF-8 text, on one line. */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
