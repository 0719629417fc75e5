/*
 * Parses a space-separated timestamp string and renders how long ago it was, in Chinese, as years,
 * hours, minutes or seconds ago. When the month or day differs it renders a yyyy-MM-dd HH:mm date
 * instead. The parsed fields go into one static Calendar shared by all calls, next to a static
 * SimpleDateFormat, so calls must not overlap across threads.
 */
package com.zalridex.mobile.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class RelativeTimeUtils {

	private static final String[] MONTHS = { "Jan", "Feb", "Mar", "Apr", "May",
			"Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };

	/**
	 * Zero-based to match Calendar.MONTH.
	 */
	private static final String[] MONTH_NUMBERS = { "0", "1", "2", "3", "4",
			"5", "6", "7", "8", "9", "10", "11" };

	private static Calendar calendar = Calendar.getInstance();

	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	public static String toRelativeTime(String datetimeString) {
		StringBuilder sb = new StringBuilder();
		// Tokens used: 1 is the month abbreviation, 2 the day, 3 H:M:S and 5 the year. Fewer than
		// six tokens or non-numeric fields throw.
		String[] splits = datetimeString.split(" ");
		String monthNumber = "";
		for (int i = 0; i < MONTHS.length; i++) {
			if (MONTHS[i].equalsIgnoreCase(splits[1])) {
				monthNumber = MONTH_NUMBERS[i];
				break;
			}
		}
		// An unrecognized month returns an empty string before any field is parsed.
		if (monthNumber.equals("")) {
			return "";
		}
		calendar.set(Calendar.YEAR, Integer.valueOf(splits[5]));
		calendar.set(Calendar.MONTH, Integer.valueOf(monthNumber));
		calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(splits[2]));
		String[] timeSplits = splits[3].split(":");
		calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(timeSplits[0]));
		calendar.set(Calendar.MINUTE, Integer.valueOf(timeSplits[1]));
		calendar.set(Calendar.SECOND, Integer.valueOf(timeSplits[2]));
		Calendar now = Calendar.getInstance();
		// Fields are compared one by one from largest to smallest. A stored time of 14:30 today
		// with now at 16:45 gives hourRange 2 and 2小时前. A time not earlier in any field falls
		// through to an empty string.
		if (calendar.get(Calendar.YEAR) < now.get(Calendar.YEAR)) {
			sb.append(now.get(Calendar.YEAR) - calendar.get(Calendar.YEAR));
			sb.append("年前");
			return sb.toString();
		}
		int monthRange = now.get(Calendar.MONTH) - calendar.get(Calendar.MONTH);
		if (monthRange > 0) {
			return dateFormat.format(calendar.getTimeInMillis());
		}
		int dateRange = now.get(Calendar.DAY_OF_MONTH)
				- calendar.get(Calendar.DAY_OF_MONTH);
		if (dateRange > 0) {
			return dateFormat.format(calendar.getTimeInMillis());
		}
		int hourRange = now.get(Calendar.HOUR_OF_DAY)
				- calendar.get(Calendar.HOUR_OF_DAY);
		if (hourRange > 0) {
			sb.append(hourRange);
			sb.append("小时前");
			return sb.toString();
		}
		int minuteRange = now.get(Calendar.MINUTE)
				- calendar.get(Calendar.MINUTE);
		if (minuteRange > 0) {
			sb.append(minuteRange);
			sb.append("分钟前");
			return sb.toString();
		}
		int secondRange = now.get(Calendar.SECOND)
				- calendar.get(Calendar.SECOND);
		if (secondRange > 0) {
			sb.append(secondRange);
			sb.append("秒前");
			return sb.toString();
		}
		return "";
	}
}
