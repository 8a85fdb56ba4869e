/*
 * Stores string settings in one private preferences file named by Constants.packagename, and
 * rounds decimal strings for display.
 */
package com.vellalor.driver.tools;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Values kept in the app's SharedPreferences, and number formatting.
 */
public class FutileUtils {
    private static final String PREFS = Constants.packagename;

    public static String getValue(Context context, String key) {
        // A missing key reads as the empty string, never null.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void saveValue(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getValue that follows in the same process already sees the value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The number rounded half up to that many decimals: ("12.345", 1) gives "12.3".
     */
    public static String getbignum(String number, int decimals) {
        // BigDecimal parses the text exactly, so no binary rounding creeps in. An empty or
        // non-numeric string throws NumberFormatException. Example: ("8.46", 1) gives "8.5".
        // toPlainString avoids exponent notation.
        return new BigDecimal(number).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
