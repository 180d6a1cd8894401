/*
 * Loads the native library when the class is first used and exposes its methods, plus a plain-Java
 * helper that sorts a string's characters and formats them.
 */
package com.briletro.jrgc.cfinance.utils;

import java.util.Arrays;
import java.util.Map;

/**
 * JniUtils
 */

public class JniUtils {
    static {
        // Runs once at class initialization; if the library is missing, the first use of JniUtils
        // fails.
        System.loadLibrary("nativeEncrypt");
    }

    public static native String encode(String key);

    /**
     * 用JNI实现
     *
     * @param map
     */
    public static native void getSignature(Map<String, String> map, String type);

    public static native String getToken(String username, String password, String timestamp);

    public static native String encryptionParameters(String timestamp, String data);

    /**
     * Sorts characters by UTF-16 code unit and formats them. For example, "cab" gives "[a,b,c]"
     * and "" gives "[]"; a null str throws at toCharArray.
     */
    public static String sort(String str) {
        char[] chars = str.toCharArray();
        Arrays.sort(chars);
        return charArray2Str(chars);
    }

    /**
     * 字符数组以人为可读的方式输出
     *
     * @param charArr
     * @return
     */
    private static String charArray2Str(char... charArr) {
        if (charArr == null) {
            //也可以抛出异常
            return "null";
        } else {
            int iMax = charArr.length - 1;
            if (iMax == -1) {
                return "[]";
            } else {
                StringBuilder b = new StringBuilder();
                b.append('[');
                // The loop has no condition; it exits through the return once index iMax has been
                // appended.
                for (int i = 0;; i++) {
                    b.append(charArr[i]);
                    if (i == iMax) {
                        return b.append(']').toString();
                    }
                    b.append(',');
                }
            }
        }
    }
}
