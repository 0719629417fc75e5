package com.zalridex.mobile.alarm.widget;

import android.content.Context;

import com.zalridex.mobile.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * The days an alarm repeats on, one bit per day: bit 0 is Monday and bit 6 is Sunday. 0 means the
 * alarm rings once.
 */
public final class AlarmRepeat {

	// Calendar day of each bit, in bit order
	private static final int[] DAY_MAP = new int[] { Calendar.MONDAY, Calendar.TUESDAY,
			Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY,
			Calendar.SUNDAY };

	private int days;

	public AlarmRepeat(int days) {
		this.days = days;
	}

	public String toString(Context context, boolean showNever) {
		StringBuilder ret = new StringBuilder();

		if (days == 0) {
			return showNever ? context.getString(R.string.never) : "";
		}
		if (days == 0x7f) {
			return context.getString(R.string.every_day);
		}

		int dayCount = 0;
		int d = days;
		while (d > 0) {
			if ((d & 1) == 1) {
				dayCount++;
			}
			d >>= 1;
		}

		// Long names for a single day, short names for several
		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] dayList = (dayCount > 1) ? dfs.getShortWeekdays() : dfs.getWeekdays();

		for (int i = 0; i < 7; i++) {
			if ((days & (1 << i)) != 0) {
				ret.append(dayList[DAY_MAP[i]]);
				dayCount -= 1;
				if (dayCount > 0) {
					ret.append(context.getText(R.string.day_concat));
				}
			}
		}
		return ret.toString();
	}

	public void set(int day, boolean set) {
		if (set) {
			days |= (1 << day);
		} else {
			days &= ~(1 << day);
		}
	}

	public void set(AlarmRepeat repeat) {
		days = repeat.days;
	}

	public int getCoded() {
		return days;
	}

	public boolean[] getBooleanArray() {
		boolean[] ret = new boolean[7];
		for (int i = 0; i < 7; i++) {
			ret[i] = (days & (1 << i)) != 0;
		}
		return ret;
	}

	public boolean isRepeatSet() {
		return days != 0;
	}

	/**
	 * Days from the given time to the next day this repeat is set on (0 = the same day), or -1 when
	 * no day is set.
	 */
	public int getNextAlarm(Calendar c) {
		if (days == 0) {
			return -1;
		}
		// Calendar counts Sunday as 1, the bits count Monday as 0
		int today = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		int dayCount = 0;
		for (; dayCount < 7; dayCount++) {
			int day = (today + dayCount) % 7;
			if ((days & (1 << day)) != 0) {
				break;
			}
		}
		return dayCount;
	}
}
