/*
 * Formats and parses timestamps in the default time zone and locale, creating a new
 * SimpleDateFormat on each call, and builds relative display labels.
 */
package com.elderix.tutuyue.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtil {

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 今天是本周第几天：周一为 1，周日为 7
     */
    public static int getWeekOfCount() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7. Example: Wednesday 4 becomes 3, and
        // Sunday 1 becomes 7.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    /**
     * 毫秒转 yyyy-MM-dd
     */
    public static String getDateStringNoH(long milliseconds) {
        return getDateTimeString(milliseconds, "yyyy-MM-dd");
    }

    /**
     * 毫秒按给定格式输出
     */
    public static String getDateTimeString(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒；无法解析时为 0
     */
    public static long getMillisSeconds(String dateTime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTime);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 消息、动态等处显示的时间：今天显示 HH:mm，昨天显示"昨天"，本周内显示星期，
     * 今年内显示 M月d日，更早显示 yyyy年M月d日。abbreviate 为 false 时，昨天及更早的
     * 日期后再加 HH:mm。
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(milliseconds);
        Calendar todayStart = Calendar.getInstance();
        // todayStart is local midnight today, and each branch below compares against it.
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        long dayMillis = 24L * 60 * 60 * 1000;
        String time = getDateTimeString(milliseconds, "HH:mm");

        String date;
        // Times later today, and any future time, show only HH:mm.
        if (milliseconds >= todayStart.getTimeInMillis()) {
            return time;
        } else if (milliseconds >= todayStart.getTimeInMillis() - dayMillis) {
            date = "昨天";
        } else if (milliseconds >= todayStart.getTimeInMillis() - (getWeekOfCount() - 1) * dayMillis) {
            // DAY_OF_WEEK minus one indexes WEEK_NAMES, whose first entry is Sunday.
            date = WEEK_NAMES[target.get(Calendar.DAY_OF_WEEK) - 1];
        } else if (target.get(Calendar.YEAR) == todayStart.get(Calendar.YEAR)) {
            date = getDateTimeString(milliseconds, "M月d日");
        } else {
            date = getDateTimeString(milliseconds, "yyyy年M月d日");
        }
        return abbreviate ? date : date + " " + time;
    }
}
