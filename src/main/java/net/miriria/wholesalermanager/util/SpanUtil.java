/*
 * Builds SpannableStrings that restyle one or two substrings of a label, by color or by size
 * relative to the surrounding text. Each method finds a substring with indexOf, which returns the
 * first occurrence counted from the start of text, and spans from there for the substring's
 * length. When the substring is absent, indexOf gives -1 and setSpan throws
 * IndexOutOfBoundsException, so callers must pass text that contains it.
 */
package net.miriria.wholesalermanager.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * spanable
 */

public class SpanUtil {

    /**
     * Shrinks roleText to 70% of the text size. For "Ann (admin)" with "(admin)", the span runs
     * from 4 to 11.
     */
    public static SpannableString centerRoleSpan(String text, String roleText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(roleText);
        spannableString.setSpan(new RelativeSizeSpan(0.7f), startIndex, startIndex + roleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Colors only the first occurrence of markText #1292ff and leaves its size unchanged.
     */
    public static SpannableString regSpan(String text, String markText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(markText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1292ff")),
                startIndex, startIndex + markText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Applies a #777777 color and a 60% size to the same range.
     */
    public static SpannableString centerMoneySpan(String text, String markText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(markText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#777777")),
                startIndex, startIndex + markText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.6f), startIndex, startIndex + markText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Colors rmbText #ff4c2f and enlarges it to 130%, leaving the rest of text as it is.
     */
    public static SpannableString dealerPriceSpan(String text, String rmbText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(rmbText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4c2f")), startIndex,
                startIndex + rmbText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.3f), startIndex,
                startIndex + rmbText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Enlarges loginName to 125% and paints it white.
     */
    public static SpannableString userNameSpan(String text, String loginName) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(loginName);
        spannableString.setSpan(new RelativeSizeSpan(1.25f), startIndex,
                startIndex + loginName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), startIndex,
                startIndex + loginName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Styles two ranges independently: income at 165% in #296bfd, and yesterdayText at 90% in
     * #888888.
     */
    public static SpannableString indexIncomeSpan(String text, String income, String yesterdayText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(income);
        spannableString.setSpan(new RelativeSizeSpan(1.65f), startIndex,
                startIndex + income.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#296bfd")), startIndex,
                startIndex + income.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This search starts again at index 0, so if yesterdayText also appears earlier, for
        // example inside income, that earlier occurrence is styled instead.
        startIndex = text.indexOf(yesterdayText);
        spannableString.setSpan(new RelativeSizeSpan(0.9f), startIndex,
                startIndex + yesterdayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), startIndex,
                startIndex + yesterdayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Colors customer #315ae1 and enlarges it to 150%.
     */
    public static SpannableString indexCustomerSpan(String text, String customer) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(customer);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#315ae1")), startIndex,
                startIndex + customer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), startIndex,
                startIndex + customer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Colors returnText #ff6400 and enlarges it to 175%.
     */
    public static SpannableString indexReturnSpan(String text, String returnText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(returnText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6400")), startIndex,
                startIndex + returnText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.75f), startIndex,
                startIndex + returnText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Colors classText #111111 with no size change.
     */
    public static SpannableString productInfoClassSpan(String text, String classText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(classText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), startIndex,
                startIndex + classText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Colors priceText #ff4c2f with no size change.
     */
    public static SpannableString productInfoPriceSpan(String text, String priceText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(priceText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4c2f")), startIndex,
                startIndex + priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Gives the same result as productInfoPriceSpan.
     */
    public static SpannableString productInfoPriceSpan1(String text, String priceText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(priceText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4c2f")), startIndex,
                startIndex + priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Colors priceText #cd4053, then shrinks three characters starting at the first "." in text to
     * 70%.
     */
    public static SpannableString billPrice(String text, String priceText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(priceText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#cd4053")), startIndex,
                startIndex + priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dot is searched in the whole text, not within priceText. In "Total ¥12.50" the dot
        // is at 9, so ".50" from 9 to 12 shrinks. A missing dot, or fewer than two characters
        // after it, makes setSpan throw.
        startIndex = text.indexOf(".");
        spannableString.setSpan(new RelativeSizeSpan(0.7f), startIndex, startIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Enlarges priceText to 150% without changing its color.
     */
    public static SpannableString orderPrice(String text, String priceText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(priceText);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), startIndex, startIndex + priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Styles paidText at 80% in #eb3d3e, then enlarges the whole-number part of the price to 150%.
     */
    public static SpannableString orderInfoPrice(String text, String paidText, String priceSize) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(paidText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#eb3d3e")), startIndex,
                startIndex + paidText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), startIndex, startIndex + paidText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // priceSize only marks where the price starts; it is then replaced by the text from there
        // up to the first "." in text. With text "Paid:¥12.50" and priceSize "¥12.50", the start
        // is 5 and the dot is at 8, so "¥12" from 5 to 8 grows and ".50" keeps its size. A dot
        // before the start, or no dot at all, makes substring throw.
        startIndex = text.indexOf(priceSize);
        int dotIndex = text.indexOf(".");
        priceSize = text.substring(startIndex, dotIndex);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), startIndex, startIndex + priceSize.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Shrinks rmb to 70% in #ec3d3c and doubles the size of price; each search starts at index 0.
     */
    public static SpannableString shopLadderPriceSpan(String text, String rmb, String price) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(rmb);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ec3d3c")), startIndex,
                startIndex + rmb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.7f), startIndex, startIndex + rmb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        startIndex = text.indexOf(price);
        spannableString.setSpan(new RelativeSizeSpan(2f), startIndex, startIndex + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * count1 gets #ff6600 at 150%, and count2 shrinks to 55% with no color. If the two strings are
     * equal, both spans land on the same first occurrence.
     */
    public static SpannableString dealerCountSpan(String text, String count1, String count2) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(count1);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6600")), startIndex,
                startIndex + count1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), startIndex, startIndex + count1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        startIndex = text.indexOf(count2);
        spannableString.setSpan(new RelativeSizeSpan(0.55f), startIndex, startIndex + count2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString discountMoneySpan(String text, String discountText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(discountText);
        // Shrinks discountText to 32.35% of the surrounding size.
        spannableString.setSpan(new RelativeSizeSpan(0.3235f), startIndex, startIndex + discountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString discountRemarkSpan(String text, String discountText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(discountText);
        // Enlarges discountText to 160%.
        spannableString.setSpan(new RelativeSizeSpan(1.6f), startIndex, startIndex + discountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString shopProductPriceSpan(String text, String priceText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(priceText);
        // Shrinks priceText to 80%.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), startIndex, startIndex + priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString selectAddressSpan(String text, String selectText) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf(selectText);
        // Colors selectText #5a93e1.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5a93e1")), startIndex, startIndex + selectText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Colors the decimal form of i where it first appears: #296bfd when i is positive, #999999 for
     * zero or below.
     */
    public static SpannableString huiyuan(String text, int i) {
        // 文字中部分文字的样式设置
        SpannableString spannableString = new SpannableString(text);
        // "Members: 12" with i = 12 spans 9 to 11. The first match may sit inside another number:
        // with i = 1, "10 of 1" colors the "1" of "10". A negative i is searched with its minus
        // sign.
        int start = text.indexOf(i + "");
        if (i > 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#296bfd")), start, start + (i + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, start + (i + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }

}
