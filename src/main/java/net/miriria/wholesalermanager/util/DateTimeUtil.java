/*
 * Formats timestamps and the current time, and gives dates some days back or ranges such as last
 * week, this week, this month and last month. Each range is two dates joined by " - ". Every
 * method reads the clock afresh and makes its own SimpleDateFormat, so nothing is shared between
 * calls. Most methods format with the China locale, but the two week methods use the device's
 * default locale.
 */
package net.miriria.wholesalermanager.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    /**
     * 时间戳转日期时间
     */
    public static String timestampToDateTime(long timestamp, String format) {
        // timestamp is in milliseconds since the epoch, as Date.setTime takes, and it is shown in
        // the device's time zone.
        Date date = new Date();
        date.setTime(timestamp);
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                format, Locale.CHINA);
        return dateFormat.format(date);
    }

    /**
     * 获取当前日期或时间
     */
    public static String getCurrentDateOrTime(String format) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                format, Locale.CHINA);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * 格式化日期或时间
     */
    public static String formatDate(String format, Date time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                format, Locale.CHINA);
        return dateFormat.format(time);
    }


    /**
     * 获取上周第一天到最后一天的日期
     *
     * @param string 日期格式yyyy-MM-dd
     */
    public static String getlastWeekDay(String string) {
        SimpleDateFormat dateFormater = new SimpleDateFormat(string);
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // month holds WEEK_OF_YEAR minus one, the number of last week. In late-December days that
        // belong to week 1 of the next year it is 0, so year moves on by one.
        int month = calendar.get(Calendar.WEEK_OF_YEAR) - 1;
        if (month == 0 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
            year++;
        }
        // week counts whole weeks from January 1, which lies in week 1, so adding week * 7 days
        // lands in last week. For example, WEEK_OF_YEAR 10 gives week 8, and January 1 plus 56
        // days falls in week 9. In week 1 of January, week is -1 and the date falls back into the
        // previous December.
        int week = month - 1;
        //从当年1月1日起推算到上周
        Calendar calendarNew = Calendar.getInstance();
        calendarNew.set(Calendar.YEAR, year);
        calendarNew.set(Calendar.MONTH, 0);
        calendarNew.set(Calendar.DATE, 1);
        Calendar cal = (Calendar) calendarNew.clone();
        cal.add(Calendar.DATE, week * 7);
        Date date1 = cal.getTime();
        cal.setTime(date1);
        // Moves to the locale's first weekday within that same week; the end date is six days
        // later.
        cal.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        String s1 = dateFormater.format(cal.getTime());
        cal.add(Calendar.DATE, 6);
        String s2 = dateFormater.format(cal.getTime());
        return String.format("%s - %s", s1, s2);
    }


    /**
     * 获取本周日到周六的日期
     *
     * @param string 日期格式yyyy-MM-dd
     */
    public static String getThisWeekDay(String string) {
        SimpleDateFormat dateFormater = new SimpleDateFormat(string);
        Calendar cal = Calendar.getInstance();
        // The Sunday on or before today and, below, the Saturday six days later, whichever day the
        // locale's week starts on.
        cal.add(Calendar.DATE, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
        cal.getTime();
        String s1 = "" + dateFormater.format(cal.getTime());
        cal.add(Calendar.DATE, 6);
        String s2 = dateFormater.format(cal.getTime());

        return String.format("%s - %s", s1, s2);
    }

    /**
     * 获取昨天的日期
     */
    public static String getLastDay() {
        //得到日历
        Calendar calendar = Calendar.getInstance();
        //把日期往前减少一天
        calendar.add(Calendar.DATE, -1);
        //创建SimpleDateFormat对象实例并定义好转换格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取本月的日期
     */
    public static String getThisMonth() {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
        String s1 = sdf.format(cal.getTime());
        // roll changes only the day and wraps inside the month, so day 1 rolled back by one
        // becomes this month's last day, such as the 30th of a 30-day month.
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        String s2 = sdf.format(cal.getTime());
        return String.format("%s - %s", s1, s2);
    }

    /**
     * 获取上个月的日期
     */
    public static String getLastMonth() {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        cal.setTime(date);
        // In January, MONTH - 1 is -1, which the lenient Calendar turns into December of the year
        // before; the roll below then gives that month's last day.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) - 1, 1);
        String s1 = sdf.format(cal.getTime());
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        String s2 = sdf.format(cal.getTime());
        return String.format("%s - %s", s1, s2);
    }

    /**
     * 获取七天前的日期
     */
    public static String getLast7Day() {
        //得到日历
        Calendar calendar = Calendar.getInstance();
        //把日期往前减少七天
        calendar.add(Calendar.DATE, -7);
        //创建SimpleDateFormat对象实例并定义好转换格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取三十天前的日期
     */
    public static String getLast30Day() {
        //得到日历
        Calendar calendar = Calendar.getInstance();
        //把日期往前减少三十天
        calendar.add(Calendar.DATE, -30);
        //创建SimpleDateFormat对象实例并定义好转换格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(calendar.getTime());
    }
}
