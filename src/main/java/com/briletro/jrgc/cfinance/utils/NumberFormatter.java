/*
 * Builds default-locale NumberFormat instances with fixed or ranged fraction digits and grouping,
 * and wraps them for doubles and numeric strings. The string variants parse with Double.valueOf
 * and catch any exception, returning "0" or the input. formatNoDecimals and parseRoundedDouble use
 * a DecimalFormat pattern to round to whole numbers.
 */
package com.briletro.jrgc.cfinance.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberFormatter {

    public static String formatMoney(double money) {
        return formatWithDigits(money, 2);
    }

    public static String formatMoneyString(String money) {
        String amount = "0";
        try {
            // Null or unparsable text leaves amount at "0"; "12.5" gives "12.50".
            double m = Double.valueOf(money);
            amount = formatWithDigits(m, 2);
        } catch (Exception e) {

        }
        return amount;
    }

    public static String formatWithDigits(double number, int digits) {
        NumberFormat formatter = createFormat(digits);
        return formatter.format(number);
    }

    public static String formatStringWithDigits(String number, int digits) {
        try {
            double m = Double.valueOf(number);
            return formatWithDigits(m, digits);
        } catch (Exception e) {

        }
        // Unlike formatMoneyString, failure returns the original text unchanged, including null.
        return number;
    }

    public static String formatWithRange(double number, int min, int max) {
        NumberFormat formatter = createNumberFormat(min, max, true);
        return formatter.format(number);
    }

    public static NumberFormat createFormat(int digits) {
        return createNumberFormat(digits, digits, true);
    }

    public static NumberFormat createNumberFormat(int min, int max, boolean isGroup) {
        // Separators come from the default locale, and NumberFormat's default HALF_EVEN rounding
        // applies: 1234.5 with 2 digits gives "1,234.50" in an English locale.
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setMinimumFractionDigits(min);
        formatter.setMaximumFractionDigits(max);

        //是否以逗号隔开
        formatter.setGroupingUsed(isGroup);
        return formatter;
    }

    public static String formatFixedTwo(double number) {
        return createFormat(2).format(number);
    }

    public static String formatNoDecimals(double number) {
        // Pattern "#" rounds half-even to an integer with no grouping: 2.5 gives "2" and 3.5 gives
        // "4".
        DecimalFormat df = new DecimalFormat("#");
        return df.format(number);
    }

    public static Double parseRoundedDouble(double number) {
        return Double.valueOf(formatNoDecimals(number));
    }
}
