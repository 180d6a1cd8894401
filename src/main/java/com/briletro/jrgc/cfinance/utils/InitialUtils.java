/*
 * Returns a name's upper-cased first letter when it is an ASCII letter, for example "li" gives
 * "L", and "#" otherwise.
 */
package com.briletro.jrgc.cfinance.utils;

import java.util.regex.Pattern;

public class InitialUtils {

    public static String getInitial(String name) {
        // name must be non-null and non-empty, or substring throws.
        String initial = name.substring(0, 1);
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        if (p.matcher(initial).matches()) {
            return initial.toUpperCase();
        } else {
            return "#";
        }
    }
}
