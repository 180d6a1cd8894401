/*
 * Provides static string helpers: regex checks for phone numbers, decimals, passwords, emails and
 * names; masking of phone and card numbers; money and year-month formatting; and colored spans
 * over text segments. Two EditText helpers also live here: one groups card digits in fours while
 * typing, and one trims amounts to seven integer and two fraction digits. Only the card formatter
 * keeps state, inside its own TextWatcher instance.
 */
package com.briletro.jrgc.cfinance.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Check Mobile Number
     *
     * @param mobile 手机号
     * @return boolean
     */
    public static boolean isMobile(String mobile) {
        // Eleven digits starting with 1; the second class allows any digit, so "10000000000" also
        // matches. A null argument throws.
        Pattern pattern = Pattern.compile("^1[1234567890]\\d{9}$");
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    /**
     * mask mobile
     * 隐藏手机号码中间4位，替换为****
     *
     * @param originMobile 手机号
     * @return 128****7300
     */
    public static String maskMobile(String originMobile) {
        // Only 11-character input is masked: "12812347300" keeps indexes 0–2 and 7–10, giving
        // "128****7300". Any other length is returned unchanged.
        if (originMobile.length() != 11) {
            return originMobile;
        } else {
            return originMobile.substring(0, 3) + "****" + originMobile.substring(7);
        }
    }

    /**
     * 将字符串的第一位替换成 *
     *
     * @param string 原始字符串
     * @return
     */
    public static String maskFirstChar(String string) {
        if (isEmpty(string)) return "";
        // Length is preserved: "abc" becomes "*bc" and a one-character string becomes "*".
        return "*".concat(string.substring(1, string.length()));
    }

    /**
     * Keeps the first character and adds a single '*', so "abcd" becomes "a*". The result has two
     * characters whatever the length, and null or "" gives "".
     */
    public static String maskAllButFirst(String string) {
        if (isEmpty(string)) return "";
        return string.substring(0, 1).concat("*");
    }

    /**
     * 金额格式化
     *
     * @param money
     * @return
     */
    public static String formatMoney(double money) {
        // Grouped, with at least one integer digit and exactly two decimals, rounded half-even by
        // DecimalFormat's default. 1234567.891 gives "1,234,567.89" and 0 gives "0.00"; separators
        // follow the default locale.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(money);
    }

    /**
     * 判断字符串是否是数字（包括小数）
     *
     * @param value
     * @return boolean
     */
    public static boolean isDecimal(String value) {
        // Splits at the first '.' and requires digits only on both sides. Because isDigits accepts
        // "", values like ".5", "5." and "" pass, while "1.2.3" fails since the fraction side
        // keeps a dot.
        int index = value.indexOf('.');
        if (index < 0) {
            return isDigits(value);
        } else {
            String intStr = value.substring(0, index);
            String decimalStr = value.substring(index + 1);
            return isDigits(intStr) && isDigits(decimalStr);
        }
    }

    /**
     * 判断是否是整数
     *
     * @param value
     * @return
     */
    public static boolean isDigits(String value) {
        // With matches() the whole string must be ASCII digits; the empty string is accepted, and
        // signs or separators are rejected.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    /**
     * mask bankCard
     * 隐藏银行卡卡号中间部分，替换为*
     *
     * @param originBankCard 银行卡卡号
     * @return 129****7300
     */
    public static String maskMiddle(String originBankCard) {
        // Keeps the first and last four characters and writes one '*' for each character between,
        // so "1234567890123456" becomes "1234********3456". Input shorter than four characters
        // throws StringIndexOutOfBoundsException.
        String prefix = originBankCard.substring(0, 4);
        String sufix = originBankCard.substring(originBankCard.length() - 4, originBankCard.length());
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        for (int i = 0; i < originBankCard.length() - 8; i++) {
            sb.append('*');
        }
        sb.append(sufix);
        return sb.toString();
    }


    /**
     * 格式化银行卡输入
     */
    public static void formatBankCardInput(EditText editText) {

        // The watcher's fields carry over between callbacks. beforeTextChanged snapshots the
        // length and space count, onTextChanged copies the new text and decides whether to
        // reformat, and afterTextChanged rewrites the text.
        editText.addTextChangedListener(new TextWatcher() {

            private char[] chars;
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;// 记录光标的位置
            private StringBuffer buffer = new StringBuffer();// 用来记录输入后的字符串
            private int oldSpaceCount = 0;//用来记录原有的空格数

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                oldSpaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ')
                        oldSpaceCount++;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                onTextLength = s.length();
                buffer.append(s.toString());

                // Reformatting is skipped when the length is unchanged, when there are at most
                // three characters, or when isChanged is already true. The last case is the nested
                // call caused by setText below; it resets the flag and returns, so formatting runs
                // once per edit.
                if (onTextLength == beforeTextLength || onTextLength <= 3
                        || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (isChanged) {
                    // The cursor is read before the rewrite because setText moves it.
                    location = editText.getSelectionEnd();
                    int index = 0;
                    // All spaces are removed, then one is inserted at indexes 4, 9, 14 and 19 of
                    // the growing buffer, giving groups of four: "1234567890" becomes "1234 5678
                    // 90".
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ')
                            buffer.deleteCharAt(index);
                        else
                            index++;
                    }

                    index = 0;
                    int newSpaceCount = 0;
                    while (index < buffer.length()) {
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            newSpaceCount++;
                        }
                        index++;
                    }
                    // The cursor moves right by the number of added spaces: typing the fifth digit
                    // of "12345" goes from 0 to 1 space and moves it from 5 to 6. With fewer
                    // spaces it stays put, and the clamp below keeps it inside the new text.
                    if (newSpaceCount > oldSpaceCount) {
                        location += (newSpaceCount - oldSpaceCount);
                    }

                    chars = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), chars, 0);
                    String str = buffer.toString();
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // setText fires the watcher again while isChanged is still true, which is what
                    // makes the nested onTextChanged return early.
                    editText.setText(str);
                    Selection.setSelection(editText.getText(), location);
                    isChanged = false;
                }

            }
        });
    }

    /**
     * 判断是否符合要求密码要求
     *
     * @param password
     * @return
     */
    public static boolean isStrongPassword(String password) {
        // True only with at least one ASCII digit, one ASCII letter, no character in
        // U+4E00–U+9FA5, and a length of 8 to 16. "abc12345" passes; "abcdefgh" and "abc123" fail.
        Pattern numberPattern = Pattern.compile(".*[0-9]+.*");
        Matcher numberMatcher = numberPattern.matcher(password);
        Pattern letterPattern = Pattern.compile(".*[a-zA-Z].*");
        Matcher letterMatcher = letterPattern.matcher(password);
        Pattern specialLetterPattern = Pattern.compile(".*[^a-zA-Z0-9].*");
        Matcher specialLetterMatcher = specialLetterPattern.matcher(password);
        Pattern noChinesePattern = Pattern.compile("[^\\u4E00-\\u9FA5]{0,}");
        Matcher noChineseMatcher = noChinesePattern.matcher(password);
        return numberMatcher.matches() && letterMatcher.matches() && noChineseMatcher.matches()
                && 8 <= password.length() && password.length() <= 16;
    }

    /**
     * 根据date(yyyy-MM) 格式化成 年月
     *
     * @param date
     * @return
     */
    public static String formatYearMonth(String date) {

        // Expects yyyy-MM: characters 0–3 are the year and 5–6 the month, joined with the Chinese
        // year and month characters. Input shorter than seven characters throws.
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);

        return year + "年" + month + "月";
    }

    /**
     * 姓名验证（纯中文或纯英文）
     *
     * @param name
     * @return
     */
    public static boolean isValidChineseOrEnglishName(String name) {
        // Valid when every character is in U+4E00–U+9FA5 with 2 to 12 of them, or every character
        // is an ASCII letter with 4 to 24. A space, digit or mix fails, so "abcd" passes while
        // "ab" and "ab cd" fail; an empty string fails both counts.
        boolean result = false;
        char[] chars = name.toCharArray();
        int chCount = 0;// 汉字个数
        int enCount = 0;// 英文字母 个数
        for (int i = 0; i < chars.length; i++) {
            switch (charType(chars[i])) {
                case 1:
                    chCount++;
                    break;
                case 2:
                    enCount++;
                    break;
            }
        }
        if (chCount == chars.length && 2 <= chCount && chCount <= 12) {
            result = true;
        } else if (enCount == chars.length && 4 <= enCount && enCount <= 24) {
            result = true;
        }
        return result;
    }

    /**
     * 1 for U+4E00–U+9FA5, 2 for ASCII A–Z or a–z, 0 for anything else.
     */
    private static int charType(char c) {
        if (c >= 0x4e00 && c <= 0x9fa5) {
            return 1;
        } else if ((c >= 0x0061 && c <= 0x007a) || (c >= 0x0041 && c <= 0x005a)) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * 判断是否是中文字符
     *
     * @param c
     * @return
     */
    public static boolean isCjkChar(char c) {
        // Classifies by Unicode block, so general punctuation such as '…' and full-width forms
        // such as '，' also count. A single char is only a BMP unit, so the surrogate halves of
        // supplementary ideographs return false.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否纯中文
     *
     * @param str
     * @return
     */
    public static boolean isAllChinese(String str) {
        // Any character outside U+4E00–U+9FA5 returns false at once; an empty string returns true.
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if ('\u4e00' > c || c > '\u9fa5') {
                return false;
            }
        }
        return true;
    }

    /**
     * 检测中文数量
     *
     * @param str
     * @return
     */
    public static int countChinese(String str) {
        int length = 0;

        // Each match is one character in U+4E00–U+9FA5, so letters, digits and punctuation are not
        // counted.
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(str);
        while (m.find()) {
            length++;
        }

        return length;
    }


    /**
     * 判断对象是否为空
     *
     * @param string
     * @return true 字符串为空 false 字符串不为空
     */
    public static boolean isEmpty(String string) {
        return null == string || "".equals(string);
    }

    /**
     * 分段设置文字颜色，不同区域颜色不同
     *
     * @param firstText   第一部分字体
     * @param firstColor  第一部分颜色
     * @param secondText  第二部分字体
     * @param secondColor 第二部分颜色
     * @return
     */
    public static CharSequence colorTwoParts(Context context, String firstText, int firstColor, String secondText, int secondColor) {

        // The second span starts where the first ends: "Total " and "100" are colored [0,6) and
        // [6,9). With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at a boundary takes neither
        // color. The color arguments are resource ids, not ARGB values.
        String name = firstText.concat(secondText);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(name);

        ForegroundColorSpan firstSpan = new ForegroundColorSpan(context.getResources().getColor(firstColor));
        spannableString.setSpan(firstSpan, 0, firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan secondSpan = new ForegroundColorSpan(context.getResources().getColor(secondColor));
        spannableString.setSpan(secondSpan, firstText.length(), firstText.length() + secondText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     * 分段设置文字颜色，不同区域颜色不同
     *
     * @param firstText   第一部分字体
     * @param firstColor  第一部分颜色
     * @param secondText  第二部分字体
     * @param secondColor 第二部分颜色
     * @param thirdText   第三部分字体
     * @param thirdColor  第三部分颜色
     * @return
     */
    public static CharSequence colorThreeParts(Context context, String firstText, int firstColor, String secondText, int secondColor, String thirdText, int thirdColor) {

        // Same layout as colorTwoParts, with a third span starting at the combined length of the
        // first two parts.
        String name = firstText.concat(secondText).concat(thirdText);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(name);

        ForegroundColorSpan firstSpan = new ForegroundColorSpan(context.getResources().getColor(firstColor));
        spannableString.setSpan(firstSpan, 0, firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan secondSpan = new ForegroundColorSpan(context.getResources().getColor(secondColor));
        spannableString.setSpan(secondSpan, firstText.length(), firstText.length() + secondText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan thirdSpan = new ForegroundColorSpan(context.getResources().getColor(thirdColor));
        spannableString.setSpan(thirdSpan, firstText.length() + secondText.length(), firstText.length() + secondText.length() + thirdText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     * 在指定位置分段设置文字颜色，不同区域颜色不同
     *
     * @return
     */
    public static CharSequence colorSplit(Context context, String text, int colorId1, int colorId2, int indexChange) {

        // indexChange splits the text into [0, indexChange) and [indexChange, length); it must lie
        // between 0 and text.length() or setSpan throws.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        ForegroundColorSpan firstSpan = new ForegroundColorSpan(context.getResources().getColor(colorId1));
        spannableString.setSpan(firstSpan, 0, indexChange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan secondSpan = new ForegroundColorSpan(context.getResources().getColor(colorId2));
        spannableString.setSpan(secondSpan, indexChange, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     * 在指定位置分段设置文字颜色，中间部分使用第二种颜色
     *
     * @return
     */
    public static CharSequence colorSplitWithGap(Context context, String text, int colorId1, int colorId2, int indexStart, int indexEnd) {

        // For "abcdefgh" with indexStart 2 and indexEnd 5, [0,2) and [5,8) take colorId1 and [3,5)
        // takes colorId2. The character at indexStart gets no span from this method.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(colorId1));
        spannableString.setSpan(colorSpan1, 0, indexStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(context.getResources().getColor(colorId2));
        spannableString.setSpan(colorSpan2, indexStart + 1, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(context.getResources().getColor(colorId1));
        spannableString.setSpan(colorSpan3, indexEnd, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;

    }

    /**
     * uid and token are appended as given, with no URL encoding, and sourceType is fixed at 2.
     */
    public static String buildCreditListUrl(String uid, String token) {
        String url = "https://app.lender.example/api/credit/v1/creditlist.shtml";
        //拼接参数
        url += "?uid=".concat(uid);
        url += "&token=".concat(token);
        url += "&sourceType=2";
        return url;
    }

    /**
     * 验证邮箱
     *
     * @param account
     * @return
     */
    public static boolean isEmail(String account) {
        Pattern pattern = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        Matcher matcher = pattern.matcher(account);
        return matcher.matches();
    }

    /**
     * @param et
     * @param s  带有小数点的数字字符串
     */
    public static void limitDecimalInput(EditText et, String s) {
        // Caps the integer part at seven characters and the fraction at two: "12345678.456"
        // becomes "1234567.45". split drops trailing empty strings, so "12." gives one part and
        // keeps its dot, while "." gives no parts and is kept as is.
        String typed;
        // 判断 s 中是否包含 "."
        if (s.contains(".")) {
            //按"."分隔
            String[] tmp = s.split("\\.");
            if (tmp.length > 1) { // 长度大于1说明小数点左右都有值，小数点后面长度大于2，删除超出长度
                if (tmp[1].length() > 2) {
                    tmp[1] = tmp[1].substring(0, 2);
                }
                if (tmp[0].length() > 7) {
                    tmp[0] = tmp[0].substring(0, 7);
                }
                typed = tmp[0].concat(".").concat(tmp[1]);
            } else if (tmp.length == 1) {//长度等于1说明小数点后没有值，这时只需限制左边长度
                if (tmp[0].length() > 7) {
                    tmp[0] = tmp[0].substring(0, 7);
                }
                typed = tmp[0].concat(".");
            } else {// 长度为0说明小数点两边都没有值，保持原样
                typed = s;
            }
        } else {
            if (s.length() > 7) {
                typed = s.substring(0, 7);
            } else {
                typed = s;
            }
        }

        // setText runs only when trimming changed something, so listeners are not fired again for
        // identical text. The cursor is moved to the end in every case.
        if (!typed.equals(et.getText().toString())) {
            et.setText(typed);
        }
        //设置光标位置
        et.setSelection(et.getText().toString().length());
    }
}
