/*
 * Binds alarm rows from a Cursor into list_item_alarm rows. newView inflates the layout and
 * initialises its DigitalClock once per created view. bindView runs for each row shown, recycled
 * ones included: it builds an Alarm from the cursor's current row and fills the clock, the repeat
 * text, the label and the enable icon. The icon's touch listener holds that row's Alarm.
 */
package com.zalridex.mobile.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.alarm.widget.Alarm;
import com.zalridex.mobile.alarm.widget.DigitalClock;

import java.util.Calendar;

public final class AlarmCursorAdapter extends CursorAdapter {
	private LayoutInflater inflater;

	public AlarmCursorAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {

		final Alarm alarm = new Alarm(cursor);

		// Set the alarm_time_tv
		DigitalClock alarmTime_tv = (DigitalClock) view
				.findViewById(R.id.alarmTime_tv);
		// Only hour and minute are replaced, so the other fields keep the current time; an alarm
		// at 7:30 yields today at 07:30 with the present seconds.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, alarm.hour);
		calendar.set(Calendar.MINUTE, alarm.minute);
		alarmTime_tv.updateTime(calendar);
		alarmTime_tv.setTypeface(Typeface.DEFAULT);

		// Searched under the clock view, so this text view must be a descendant of alarmTime_tv in
		// the layout.
		final TextView a_p_label_tv = (TextView) alarmTime_tv
				.findViewById(R.id.am_pm_label_tv);
		String a_p_label = alarm.repeat.toString(context, false);
		if (a_p_label == null || a_p_label.length() == 0) {
			a_p_label_tv.setVisibility(View.GONE);
		} else {
			a_p_label_tv.setText(a_p_label);
			a_p_label_tv.setVisibility(View.VISIBLE);
		}

		// Display the label
		TextView label_tv = (TextView) view.findViewById(R.id.alarmLabel_tv);
		if (alarm.label != null && alarm.label.length() != 0) {
			label_tv.setText(alarm.label);
			label_tv.setVisibility(View.VISIBLE);
		} else {
			label_tv.setVisibility(View.GONE);
		}

		// Control Alarm disable/enable switch
		ImageView imageView = (ImageView) view.findViewById(R.id.chkSchedule);
		imageView.setImageResource(alarm.enabled ? R.drawable.schedule_enable
				: R.drawable.schedule_disable);
		// Replaced on every bind because a recycled row must act on the Alarm now shown, not the
		// one it was first built for.
		imageView.setOnTouchListener(new AlarmToggleTouchListener(this,context, alarm,imageView));

	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = inflater.inflate(R.layout.list_item_alarm, null);

		DigitalClock clock = (DigitalClock) view.findViewById(R.id.alarmTime_tv);

		// initClock runs once per inflated view; on reuse bindView only updates the time.
		clock.initClock();

		return view;
	}

}
