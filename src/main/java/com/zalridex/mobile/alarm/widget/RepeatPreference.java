package com.zalridex.mobile.alarm.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.util.AttributeSet;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Picks the repeat days in a multiple-choice dialog, Monday first. OK stores the choice and tells
 * the change listener.
 */
public class RepeatPreference extends ListPreference {

	private final AlarmRepeat repeat = new AlarmRepeat(0);
	// The choice while the dialog is open
	private final AlarmRepeat newRepeat = new AlarmRepeat(0);

	public RepeatPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		String[] weekdays = new DateFormatSymbols().getWeekdays();
		String[] values = new String[] { weekdays[Calendar.MONDAY], weekdays[Calendar.TUESDAY],
				weekdays[Calendar.WEDNESDAY], weekdays[Calendar.THURSDAY],
				weekdays[Calendar.FRIDAY], weekdays[Calendar.SATURDAY],
				weekdays[Calendar.SUNDAY] };
		setEntries(values);
		setEntryValues(values);
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		newRepeat.set(repeat);
		builder.setMultiChoiceItems(getEntries(), repeat.getBooleanArray(),
				new DialogInterface.OnMultiChoiceClickListener() {
					public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						newRepeat.set(which, isChecked);
					}
				});
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			repeat.set(newRepeat);
			setSummary(repeat.toString(getContext(), true));
			callChangeListener(repeat);
		}
	}

	public void setRepeat(AlarmRepeat repeat) {
		this.repeat.set(repeat);
		newRepeat.set(repeat);
		setSummary(repeat.toString(getContext(), true));
	}

	public AlarmRepeat getRepeat() {
		return repeat;
	}
}
