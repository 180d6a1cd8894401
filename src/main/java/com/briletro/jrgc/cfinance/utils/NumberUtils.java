/*
 * Numeric display helpers: whole-number text, percentage text and progress ratios that lift tiny
 * values and hold near-complete ones below full, two-decimal formatting, truncation and upward
 * rounding. Parsing calls Double.parseDouble directly, so non-numeric input throws
 * NumberFormatException.
 */
package com.briletro.jrgc.cfinance.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {

    // 格式化数字，如果是整数，返回字符串
    public static String formatNumber(final double number) {
        // The long cast round-trips only for whole values within long range: 3.0 gives "3", 3.25
        // gives "3.25", and 1e20 falls to the %s branch as "1.0E20".
        if (number == (long) number) {
            return String.format(Locale.getDefault(), "%d", (long) number);
        } else {
            return String.format("%s", number);
        }
    }

    public static String calcPercentText(String partText, String totalText) {
        // Empty or null text counts as zero, which the check below turns into "0" without using
        // per.
        if (TextUtils.isEmpty(partText)) {
            partText = "0.0";
        }
        if (TextUtils.isEmpty(totalText)) {
            totalText = "0.0";
        }

        double part = Double.parseDouble(partText);
        double total = Double.parseDouble(totalText);
        // For example "1" of "300" gives per 0.33 and returns "1", and "299" of "300" gives 99.67
        // and returns "99".
        double per = part / total * 100;
        // A zero numerator or denominator returns "0"; (0,1] shows "1", [99,100)
        // shows "99", anything else is truncated, e.g. 45.8 gives "45".
        if (part == 0 || total == 0) {
            return "0";
        } else if (per > 0 && per <= 1) {
            return "1";
        } else if (per >= 99 && per < 100) {
            return "99";
        } else {
            return String.valueOf((int) per);
        }
    }

    public static float ratioClamped(float numerator, float denominator) {
        if (numerator != 0) {
            // A zero numerator returns 0 before dividing, so 0/0 yields 0 rather than NaN.
            return clampProgress(numerator / denominator);
        }
        return 0f;
    }

    public static float clampProgress(float ratio) {
        // Nonzero ratios up to 0.01 are raised by 0.02 (0.005 becomes 0.025) and [0.99, 1) is held
        // at 0.99; 0, 1, negatives and values above 1 pass through unchanged.
        if (ratio == 0) {
            ratio = 0.000f;
        } else if (ratio > 0.000f && ratio <= 0.01f) {
            ratio = ratio + 0.020f;
        } else if (ratio >= 0.99f && ratio < 1.000f) {
            ratio = 0.99f;
        }
        return ratio;
    }

    public static String toPercentString(double ratio) {
        // Concatenates the product without rounding: 0.5 gives "50.0%".
        return 100.0 * ratio + "%";
    }

    public static String formatTwoDecimals(double number) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        // Keeps at most two fraction digits with HALF_UP, drops trailing zeros and groups by
        // locale: 1234.567 gives "1,234.57" and 3.1 gives "3.1" in an English locale.
        nf.setRoundingMode(RoundingMode.HALF_UP);
        return nf.format(number);
    }

    public static String formatDecimalString(String number) {
        double value = Double.parseDouble(number);
        return formatTwoDecimals(value);
    }

    public static String toIntString(String number) {
        // The int cast truncates toward zero: "12.9" gives "12" and "-1.5" gives "-1".
        return "" + (int) Double.parseDouble(number);
    }

    public static double roundUpTwoDecimals(double number) {
        // RoundingMode.UP moves away from zero at the second decimal: 1.234 gives 1.24 and -1.231
        // gives -1.24.
        return new BigDecimal(number).setScale(2, RoundingMode.UP).doubleValue();
    }
}
