package com.zalridex.mobile.alarm.widget;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;

import com.zalridex.mobile.R;

/**
 * The alarm's sound. Choosing it is left to the screen (system picker or a file); this preference
 * holds the uri and shows its title.
 */
public class AlarmPreference extends Preference {

	private Uri ringtone;

	public AlarmPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRingtone(Uri ringtone) {
		this.ringtone = ringtone;
		if (ringtone != null) {
			Ringtone r = RingtoneManager.getRingtone(getContext(), ringtone);
			if (r != null) {
				setSummary(r.getTitle(getContext()));
			}
		} else {
			setSummary(R.string.silent_alarm_summary);
		}
	}

	public Uri getRingtone() {
		return ringtone;
	}
}
