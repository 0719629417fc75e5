package com.zalridex.mobile.alarm.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.mobile.R;

import java.util.Calendar;

/**
 * Shows a time in its child TextView timeDisplay, as 24-hour or 12-hour with AM/PM after the
 * system setting.
 */
public class DigitalClock extends LinearLayout {

	private TextView timeDisplay;
	private String format;

	public DigitalClock(Context context) {
		super(context);
	}

	public DigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Finds the time view and reads the system's 24-hour setting. */
	public void initClock() {
		timeDisplay = (TextView) findViewById(R.id.timeDisplay);
		format = DateFormat.is24HourFormat(getContext()) ? "kk:mm" : "h:mm aa";
	}

	public void updateTime(Calendar c) {
		timeDisplay.setText(DateFormat.format(format, c));
	}

	public void setTypeface(Typeface tf) {
		timeDisplay.setTypeface(tf);
	}
}
