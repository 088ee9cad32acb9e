/*
 * String checks and cleanup. An emptiness test also treats placeholder text as empty, three regex
 * tests check the shape of a number, and whitespace removal is built on the emptiness test.
 */
package com.velnovan.nf.datautil.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: 字符串工具
 */
public class StringUtils {

    private static final DecimalFormat TWO_DECIMAL_FORMAT = new DecimalFormat("##0.00");
    private static final DecimalFormat INT_FORMAT = new DecimalFormat("##0");
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat DOT_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd HH:mm");

    /**
     * 判断是否为空 （true : 空 、false : 非空）
     */
    public static boolean isEmptyString(String sourceStr) {
        // null, blank text, "null" in any case, a pair of double quotes and a pair of single
        // quotes all count as empty. Each is compared after trimming, so "  NULL " is empty.
        boolean isEmpty = false;
        if (sourceStr == null ||
                "".equals(sourceStr.trim()) ||
                "null".equalsIgnoreCase(sourceStr.trim()) ||
                "\"\"".equalsIgnoreCase(sourceStr.trim()) ||
                "''".equalsIgnoreCase(sourceStr.trim())) {
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * 判断字符串是否是小数：注意".1"，"1."都不合适.
     */
    public static boolean isDecimal(String s) {
        // The regex runs on the untrimmed string, so " 1.5" is false. "1.5" and "10.25" are true,
        // while "1", ".1" and "-1.5" are false.
        if (s == null || s.trim().equals("") || s.endsWith(".")) {
            return false;
        }
        Pattern pattern = Pattern.compile("^\\d+\\.\\d+$");
        Matcher isNum = pattern.matcher(s);
        return isNum.matches();
    }

    /**
     * 校验是否是数字 只包含0-9的数字
     */
    public static boolean isDigitsOnly(String s) {
        if (s == null || s.trim().equals("")) {
            return false;
        }
        // matches() must cover the whole string, so "007" is true, but "12a", " 12" and "-1" are
        // false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(s);
        return isNum.matches();
    }

    /**
     * 判断是否是带正负号的数值：注意以"."结尾的不合格
     */
    public static boolean isSignedNumber(String s) {
        if (s == null || s.trim().equals("") || s.endsWith(".")) {
            return false;
        }
        // The lookahead requires at least one digit, so "-.5" and "+3" pass but "-" and "+." fail.
        // "3." is already rejected by the endsWith check, and "1.2.3" fails because only one dot
        // is allowed.
        Pattern pattern = Pattern.compile("^(?=.*\\d)[-+]?\\d*\\.?\\d*$");
        Matcher isNum = pattern.matcher(s);
        return isNum.matches();
    }

    public static boolean isNotEmpty(String sourceStr) {
        return !isEmptyString(sourceStr);
    }

    /**
     * 去除字符串中的空格、回车、换行符、制表符等
     */
    public static String removeWhitespace(String str) {
        String returnStr = "";
        if (!isEmptyString(str)) {
            // \s* already covers tab, CR and LF, and it also removes spaces inside the text, so "
            // a b\tc\n" becomes "abc". Anything isEmptyString treats as empty, such as "null",
            // returns "".
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            returnStr = m.replaceAll("");
            returnStr = returnStr.trim();
        }
        return returnStr;
    }
}
