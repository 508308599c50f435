package com.fenravia.wallet.utils;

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

    /** Groups the digits of a whole number by thousands: 120000 gives 120,000; other text stays. */
    public static String formatIntegerWithComma(String number) {
        if (number == null || !number.matches("\\d+")) return number;
        return String.format(java.util.Locale.US, "%,d", new java.math.BigInteger(number));
    }
}
