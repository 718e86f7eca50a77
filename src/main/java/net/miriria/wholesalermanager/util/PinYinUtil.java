/*
 * Converts Chinese text to Hanyu Pinyin through pinyin4j. Both string methods pass each character
 * to getLetter(char), which returns the first toneless reading or an empty string, and they keep
 * non-Han characters as they are. One string method reduces the result to a single uppercase
 * initial, and the other joins the full readings.
 */
package net.miriria.wholesalermanager.util;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音转化工具类
 */
public class PinYinUtil {

    /**
     * 取第一个字符的汉语拼音首字母（大写），非汉字字符原样保留
     */
    public static String getLetter(String chinese) {
        StringBuilder pybf = new StringBuilder();
        char[] arr = chinese.toCharArray();
        int i = 0;
        // This is an if, not a loop, so only the first character is read: "中国" yields "Z" and an
        // empty string yields "".
        if (i < arr.length) {
            String pingYin = getLetter(arr[i]);
            if (TextUtils.isEmpty(pingYin)) {
                // 如果为非汉字，那么直接添加这个char字符，
                pybf.append(arr[i]);
            } else {
                pybf.append(pingYin.charAt(0));
            }
        }
        // Uppercasing also applies to a kept non-Han first character, so "abc" yields "A".
        return pybf.toString().toUpperCase();
    }

    /**
     * 单个汉字转换为汉语拼音，非汉字返回空串
     */
    public static String getLetter(char chinese) {
        String[] p = null;
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        try {
            // For a non-Han character pinyin4j returns no readings, so the method falls through to
            // "".
            p = PinyinHelper.toHanyuPinyinStringArray(chinese, format);
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }

        if (p != null && p.length > 0) {
            // A character with several readings takes the first one pinyin4j lists.
            return p[0];
        }

        return "";
    }

    /**
     * 汉字转换为全拼音，英文字符不变
     */
    public static String getPinYin(String chinese) {
        StringBuilder pybf = new StringBuilder();
        char[] arr = chinese.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            String pingYin = getLetter(arr[i]);
            if (TextUtils.isEmpty(pingYin)) {
                //如果为非汉字，那么直接添加这个char字符，
                pybf.append(arr[i]);
            } else {
                // Readings are joined with no separator, so "中a" gives "zhonga".
                pybf.append(pingYin);
            }
        }
        return pybf.toString();
    }
}
