/*
 * Formats and parses dates with SimpleDateFormat in the device's default time zone and locale.
 * Some methods read the current clock, others take a Unix time in seconds and multiply it by 1000
 * before building a Date, and others take a pattern from the caller. A date ParseException is
 * caught and printed; toDate then falls back to the current time and getTime(String, String) to
 * null.
 */
package com.zalrefen.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * Each method that uses these fields first assigns a new formatter, so no pattern carries over
     * from an earlier call.
     */
    private static SimpleDateFormat sf;
    private static SimpleDateFormat sdf;
    /**
     * hh is the 12-hour field with no AM/PM marker, so 11 in the morning and 11 at night print
     * alike; FMT_FOUR's HH gives 0 to 23.
     */
    public static final String FMT_FIVE = "yyyy-MM-dd hh:mm:ss"; // e.g. 2016-12-25 11:25:11
    public static final String FMT_ONE = "yyyy年MM月dd日";
    public static final String FMT_TOW = "yyyy-MM-dd";
    public static final String FMT_THREE = "yyyy/MM/dd";
    public static final String FMT_EIGHT = "yyyy年MM月dd日hh时";
    public static final String FMT_FOUR = "yyyy-MM-dd HH:mm";
    public static final String FMT_NINE = "yyyy.MM.dd";  // e.g. 2016.12.25
    public static final String FMT_SIX = "yyyy.MM.dd   hh:mm:ss";  // e.g. 2016.12.25   11:25:11

    /**
     * 获取当前日期，格式 yyyy·MM·dd
     *
     * @return
     */
    public static String getCurrentDate() {
        Date d = new Date();
        // The separator is the middle dot character, not a period.
        sf = new SimpleDateFormat("yyyy\u00b7MM\u00b7dd");
        return sf.format(d);
    }

    /**
     * 获取当前年
     *
     * @return
     */
    public static String getCurrentYear() {
        Date d = new Date();
        sf = new SimpleDateFormat("yyyy");
        return sf.format(d);
    }

    /**
     * 获取当前月
     *
     * @return
     */
    public static String getCurrentMonth() {
        Date d = new Date();
        sf = new SimpleDateFormat("MM");
        return sf.format(d);
    }

    /**
     * 获取当前日
     *
     * @return
     */
    public static String getCurrentDay() {
        Date d = new Date();
        sf = new SimpleDateFormat("dd");
        return sf.format(d);
    }

    /**
     * 获取当前时间毫秒数
     *
     * @return
     */
    public static long getCurrentTime() {
        long d = new Date().getTime();
        return d;
    }


    /**
     * 将long类型的时间 转为年月日时间戳
     *
     * @return 0000年00月00日
     */
    public static String getDateToString(long time) {
        // time is in seconds; times 1000 gives the milliseconds Date expects, so 86400 becomes
        // 86,400,000 ms, one day after the epoch.
        Date d = new Date(time * 1000);
        sf = new SimpleDateFormat(FMT_ONE);
        return sf.format(d);
    }

    /**
     * 将long类型的时间 转为时间戳 仅获取年
     *
     * @return 0000
     */
    public static String getYearFromTime(long time) {
        Date d = new Date(time * 1000);
        sf = new SimpleDateFormat("yyyy");
        return sf.format(d);
    }

    /**
     * 将long类型的时间 转为时间戳 仅获取月
     *
     * @return 00
     */
    public static String getMonthFromTime(long time) {
        Date d = new Date(time * 1000);
        sf = new SimpleDateFormat("MM");
        return sf.format(d);
    }

    /**
     * 将long类型的时间 转为时间戳 仅获取日
     *
     * @return 00
     */
    public static String getDayFromTime(long time) {
        Date d = new Date(time * 1000);
        sf = new SimpleDateFormat("dd");
        return sf.format(d);
    }


    public static String toDate(String long_time, String format) {
        sdf = new SimpleDateFormat(format);
        Date date = new Date();
        try {
            // If parsing fails, date keeps the current time, so the result is the present moment
            // rather than an error.
            date = sdf.parse(long_time);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        // Date.toString uses its own fixed layout, not the pattern passed in.
        return date.toString();
    }


    public static String getTime(Date mDate, String format) {
        sdf = new SimpleDateFormat(format);
        return sdf.format(mDate);
    }


    public static String getDateOnFormat(String str, String format) {
        // Any length other than 13 gets three zeros appended, turning seconds into milliseconds:
        // "1500000000" becomes "1500000000000".
        if (str.length() != 13) {
            str = str + "000";
        }
        SimpleDateFormat _sdf = new SimpleDateFormat(format);
        // format accepts a Number and treats it as milliseconds; a non-numeric string throws
        // NumberFormatException from Long.valueOf.
        return _sdf.format(Long.valueOf(str));
    }


    /**
     * @param rtime
     * @return 根据秒数拼接日期
     */
    public static String getTimeFromInt(long rtime) {
        String times = null;

        // Zero or negative seconds mean the countdown has finished.
        if (rtime <= 0) {
            times = "已结束";
        } else {
            // For 3725 seconds: hour 1, minute 62 % 60 = 2, second 5, giving 1小时2分5秒; 125 gives
            // 2分5秒, since the hour part is dropped when it is zero.
            long hour = rtime / (60 * 60); //时
            long minute = (rtime / 60) % 60;   //分
            long second = (rtime / 1) % 60;    //秒

            if (hour == 0) {
                times = minute + "分" + second + "秒";
            } else {
                times = hour + "小时" + minute + "分" + second + "秒";
            }
        }
        return times;
    }

    /**
     * 将时间戳转换为时间
     */
    public static String getStrTime(String cc_time) {
        if (TextUtils.isEmpty(cc_time)) {
            return "待定";
        }

        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long.valueOf(cc_time);
        // The seconds must fit in an int or parseInt throws; the 1000L makes the multiply run in
        // long so it cannot overflow.
        int i_time = Integer.parseInt(cc_time);
        String re_StrTime = sdr.format(new Date(i_time * 1000L));
        return re_StrTime;

    }


    public static String getTime(String timeString, String format) {
        String timeStamp = null;
        SimpleDateFormat sdf = new SimpleDateFormat(format);// 输入时间的格式
        try {
            // The result is milliseconds since the epoch as a string, or null if the text does not
            // match the format.
            Date d = sdf.parse(timeString);

            long l = d.getTime();
            timeStamp = String.valueOf(l);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    public static String getYM() {
        // A four-digit year followed by a two-digit month with no separator, six digits in all.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        String date = sdf.format(new Date());
        return date;
    }

    public static String getYandM() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        String date = sdf.format(new Date());
        return date;
    }


    public static String getTenTime() {
        // java 获取当前时间使用 System.currentTimeMillis()
        // 但是这个值的单位是 毫秒  [1秒 = 1000毫秒]
        long timeStampSec = System.currentTimeMillis() / 1000;
        // 打印转换为的 10位秒值
        String timestamp = String.format("%010d", timeStampSec);
        // %010d left-pads the seconds with zeros to at least ten digits.
        return timestamp;
    }
}
