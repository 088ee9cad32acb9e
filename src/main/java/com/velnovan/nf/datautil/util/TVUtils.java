/*
 * Turns integer-scaled amounts into display strings. formatTenths divides by 10, and
 * formatHundredths and formatTwoDecimals divide by 100. The first two drop trailing zero decimals,
 * and the last always shows two decimal places.
 */
package com.velnovan.nf.datautil.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class TVUtils {
    public static String formatTenths(double value) {
        NumberFormat f1 = new DecimalFormat("0.0");
        NumberFormat f2 = new DecimalFormat("0");
        // The raw value decides the pattern: 125 gives "12.5" and 120 gives "12".
        return value % 10 == 0 ? f2.format(value / 10) : f1.format(value / 10);
    }

    public static String formatHundredths(double value) {
        NumberFormat f1 = new DecimalFormat("0.00");
        NumberFormat f2 = new DecimalFormat("0.0");
        NumberFormat f3 = new DecimalFormat("0");
        // Checks the raw value against 10 and then 100: 1234 gives "12.34", 1230 gives "12.3" and
        // 1200 gives "12".
        return value % 10 != 0 ? f1.format(value / 100) : (value % 100 != 0 ? f2.format(value / 100) : f3.format(value / 100));
    }

    /**
     * The same for a whole number of hundredths (fen).
     */
    public static String formatHundredths(int value) {
        return formatHundredths((double) value);
    }

    public static String formatTwoDecimals(double value) {
        NumberFormat f1 = new DecimalFormat("0.00");
        // Always two decimals: 5 gives "0.05" and 1200 gives "12.00".
        return f1.format(value / 100);
    }

    public static String formatTwoDecimals(int value) {
        return formatTwoDecimals((double) value);
    }
}
