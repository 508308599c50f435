package com.fenravia.wallet.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {

    /** The text appended before signing a request; the setting "wallet.sign.secret" gives it. */
    public static String getSecretText3() {
        return System.getProperty("wallet.sign.secret", "");
    }

    /** Keeps the first 3 and last 4 characters and stars the middle: 13812345678 gives 138****5678. */
    public static String maskCardNumber(String number) {
        if (number == null || number.length() < 8) return number;
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    /** The file's text (UTF-8), or "" when it can't be read. */
    public static String readFileText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
