/*
 * Gives the MD5 digest of a text as 32 lower-case hex characters.
 */
package com.fenravia.wallet.utils.sign;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtils {

    /** Lower-case hex MD5 of the text in the given charset. */
    public static String sign(String text, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName(charset)));
            StringBuilder hex = new StringBuilder();
            // Masking with 0xff turns each byte into a value from 0 to 255, so the byte -1 prints
            // as "ff" and 5 as "05".
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
