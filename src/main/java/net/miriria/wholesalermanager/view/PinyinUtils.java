package net.miriria.wholesalermanager.view;

import android.text.TextUtils;

import net.miriria.wholesalermanager.util.PinYinUtil;

/**
 * Pinyin of names, for sorting and searching lists (the work is done by util.PinYinUtil).
 */
public class PinyinUtils {

    /**
     * Full pinyin without tones, other characters unchanged: "张三a" gives "zhangsana".
     */
    public static String getPingYin(String inputString) {
        return PinYinUtil.getPinYin(inputString);
    }

    /**
     * First letter of each character's pinyin, other characters unchanged: "张三a" gives "zsa".
     */
    public static String getPingYin1(String inputString) {
        StringBuilder builder = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String pinyin = PinYinUtil.getLetter(c);
            if (TextUtils.isEmpty(pinyin)) {
                builder.append(c);
            } else {
                builder.append(pinyin.charAt(0));
            }
        }
        return builder.toString();
    }
}
