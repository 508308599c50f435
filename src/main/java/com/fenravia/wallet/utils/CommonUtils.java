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

    /** Shows only the ends of a number: 13800001234 gives 138****1234. */
    public static String maskCardNumber(String number) {
        return com.fenravia.wallet.Utils.ContactValidator.maskPhone(number);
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
