/*
 * Static helpers that turn epoch-millisecond timestamps and Calendars into text, parse text into
 * timestamps, reformat ISO-style server times, and format play durations. Each date method builds
 * its own SimpleDateFormat per call and uses the default time zone. On failure they print a stack
 * trace and fall back to "" for formatting, 0 for parsing, or the (possibly rewritten) input
 * string for reformatting.
 */
package com.zalnorel.neteaseapi.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 *@description: 时间转换工具类
 */
public class DateUtils {

	/**
	 * 根据时间戳格式化时间：2020年02月10日
	 *
	 * @param timeStamp 时间戳
	 */
	public static String timeStampToDate(long timeStamp) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
			return format.format(new Date(timeStamp));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * 根据时间戳转时间 自定义
	 *
	 * @param timeStamp 时间戳
	 */
	public static String timeStampToDate(long timeStamp, String formatType) {
		try {
			// An invalid pattern or a null formatType throws inside the try and yields "".
			SimpleDateFormat format = new SimpleDateFormat(formatType);
			return format.format(new Date(timeStamp));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * 格式化日历：yyyy-MM-dd
	 */
	public static String calendarToDate(Calendar cal) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			return format.format(new Date(cal.getTimeInMillis()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * 根据时间转化为时间戳
	 */
	public static long dateToTimeStamp(String time) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// The input must match the pattern exactly, e.g. "2020-02-10 08:30:00"; a
			// ParseException returns 0, the same value as the epoch itself.
			Date d = format.parse(time);
			return d.getTime();
		} catch (ParseException p) {
			p.printStackTrace();
		}

		return 0;
	}

	/**
	 * 格式化输入的数据库时间
	 */
	public static String formatSQLDate(String time) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
			// Replacing Z with +0000 lets the Z pattern letter read an RFC 822 offset:
			// "2021-04-21T15:11:22.123Z" parses as UTC and is printed in the default zone without
			// milliseconds.
			Date date = sdf.parse(time.replace("Z", "+0000"));
			SimpleDateFormat newSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return newSdf.format(date);
		} catch (ParseException p) {
			p.printStackTrace();
			return time;
		}
	}

	/**
	 * UTC时间格式化  2021-04-21T15:11:22Z  ==> 2021-04-21 15:11:22
	 */
	public static String formatUTCDateTime(String timeStr){
		try {
			timeStr = timeStr.replace("Z", " UTC");//注意是空格+UTC
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z");//注意格式化的表达式
			Date d = sdf.parse(timeStr);
			SimpleDateFormat newSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if(d != null) {
				return newSdf.format(d);
			}
		} catch (ParseException p) {
			p.printStackTrace();
		}
		// On parse failure, the returned string already has " UTC" in place of each Z.
		return timeStr;
	}

	/**
	 * 格式化音乐播放的时间
	 */
	public static String millSecondToTime(long time) {
		if (time < 0) return "";

		if (time == 0) return "00:00";

		// Example: 3,725,000 ms gives value 3725, minutes 62, hour 1, second 5, then minutes 2, so
		// "1:02:05"; 65,000 ms gives "01:05". Hours are not zero-padded.
		int value = (int) (time / 1000);
		int minutes = value / 60;
		int hour = minutes / 60;
		int second = value % 60;
		minutes = minutes % 60;
		if (hour == 0) {
			return String.format("%2s:%2s", minutes < 10 ? "0" + minutes : minutes, second < 10 ? "0" + second : second);
		}

		return String.format("%s:%2s:%2s", hour, minutes < 10 ? "0" + minutes : minutes, second < 10 ? "0" + second : second);
	}


}
