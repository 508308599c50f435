/*
 * Static checks that tell whether typed text has the shape of a phone number, e-mail, QQ number or
 * password, plus helpers that mask or group a phone number for display. Every check gives false on
 * null, and the display helpers hand back null or unfitting input unchanged.
 */
package com.fenravia.wallet.Utils;

import java.util.regex.Pattern;

/**
 * Checks and masks the phone numbers, e-mails, QQ numbers and passwords users type.
 */
public class ContactValidator {

    /**
     * Eleven digits, the first 1 and the second 3 to 9: 13800001234 matches, 12800001234 does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Five to eleven digits with no leading zero.
     */
    private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,10}$");
    /**
     * Needs at least one character, so "" fails.
     */
    private static final Pattern PASSWORD_CHARS = Pattern.compile("^[0-9a-zA-Z]+$");

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isQqNumber(String text) {
        return text != null && QQ.matcher(text).matches();
    }

    /** 6 to 12 characters. */
    public static boolean isPasswordLengthValid(String password) {
        return password != null && password.length() >= 6 && password.length() <= 12;
    }

    /** Digits and letters only. */
    public static boolean isPasswordCharsValid(String password) {
        return password != null && PASSWORD_CHARS.matcher(password).matches();
    }

    /** 13800001234 gives 138****1234; anything shorter than 7 characters stays as it is. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        // A 7-character input also passes: 1234567 gives 123****4567, longer than what came in,
        // because no middle is left to hide.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String maskAccount(String account) {
        return maskPhone(account);
    }

    /** 13800001234 gives 138 0000 1234. */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() != 11) return phone;
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}
