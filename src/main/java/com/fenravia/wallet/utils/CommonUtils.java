package com.fenravia.wallet.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.fenravia.wallet.Utils.ContactValidator;
import com.fenravia.wallet.ui.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {

    /** The text appended before signing a request; the setting "wallet.sign.secret" gives it. */
    public static String getSignSecret() {
        return System.getProperty("wallet.sign.secret", "");
    }

    /** Puts the text on the phone's clipboard. */
    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /** The value of the named query parameter of the address, or null. */
    public static String getQueryParam(String url, String name) {
        Uri uri = url == null ? null : Uri.parse(url);
        return uri != null && uri.isHierarchical() ? uri.getQueryParameter(name) : null;
    }

    /** Shows only the ends of a number: 13800001234 gives 138****1234. */
    public static String maskCardNumber(String number) {
        return ContactValidator.maskPhone(number);
    }

    /** Two decimals with thousands separators: 1200.5 gives 1,200.50. */
    public static String formatMoney(double amount) {
        return new DecimalFormat("#,##0.00").format(amount);
    }

    public static String formatMoney(String amount) {
        return formatMoney(Double.parseDouble(amount));
    }

    /** Two decimals: "1200.5" gives 1200.50. */
    public static String formatAmount(String amount) {
        return String.format(Locale.CHINA, "%.2f", Double.parseDouble(amount));
    }

    /** The last four characters of a card number. */
    public static String getLastFour(String number) {
        return number.length() > 4 ? number.substring(number.length() - 4) : number;
    }

    /** The file's text (UTF-8), or "" when it can't be read. */
    public static String readFileText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    /** Groups the digits of a whole number by thousands: 120000 gives 120,000; other text stays. */
    public static String formatIntegerWithComma(String number) {
        if (number == null || !number.matches("\\d+")) return number;
        return String.format(java.util.Locale.US, "%,d", new java.math.BigInteger(number));
    }
}
