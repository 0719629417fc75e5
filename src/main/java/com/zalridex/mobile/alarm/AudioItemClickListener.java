package com.zalridex.mobile.alarm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.AlarmAudioEntity;

/**
 * A published audio row offers the audio as the alarms' ringtone. Headers and the placeholder row
 * (negative poster id) do nothing.
 */
final class AudioItemClickListener implements AdapterView.OnItemClickListener {
	final AudioListActivity activity;

	AudioItemClickListener(AudioListActivity param) {
		activity = param;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof AlarmAudioEntity) || ((AlarmAudioEntity) item).getPoster_id() < 0) {
			return;
		}
		AudioListActivity.showRingtoneDialog(activity, (AlarmAudioEntity) item,
				(ProgressBar) view.findViewById(R.id.item_alarm_audio_progress));
	}
}
