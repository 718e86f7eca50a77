/*
 * Holds regular expressions for mobile numbers, usernames, integers, decimals and URLs that end in
 * a numeric id, with a checker for each.
 */
package net.miriria.wholesalermanager.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式工具类
 */
public class RegExUtil {

    public static final String idRegEx = "^.+(/\\d+)$";
    /**
     * String.matches needs the whole string to match: 11 digits, starting with 1 and then 3, 4, 5,
     * 7 or 8.
     */
    public static final String mobileRegEx = "^1[34578]\\d\\d{4}\\d{4}$";
    public static final String usernameRegEx = "^[A-Za-z0-9_]{6,16}$";
    public static final String integerRegEx = "\\d+";
    /**
     * Accepts "12" and "12.5" but not ".5", "12." or a sign.
     */
    public static final String floatRegEx = "\\d+(?:\\.\\d+)?";

    public static boolean isMobile(String mobile) {
        return mobile.matches(mobileRegEx);
    }

    public static boolean isDig(String str) {
        return str.matches(integerRegEx);
    }

    public static boolean isFloat(String str) {
        return str.matches(floatRegEx);
    }

    public static boolean isContainId(String url){
        return url.matches(idRegEx);
    }

    public static String getId(String url){
        String id = "";
        Pattern pattern = Pattern.compile(RegExUtil.idRegEx);
        Matcher matcher = pattern.matcher(url);
        // The anchored pattern matches at most once. For ".../index/123", group 1 is "/123" and
        // the slash is stripped; no match leaves "".
        while (matcher.find()){
            id = matcher.group(1).replace("/","");
        }
        return id;
    }

    public static boolean isAbleUsername(String username){
        return username.matches(usernameRegEx);
    }
}
