package com.zalridex.mobile.alarm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.AlarmAudioEntity;
import com.zalridex.mobile.api.entity.AlarmHistoryEntity;

/**
 * A history row offers its audio as the alarms' ringtone. Headers and the placeholder row (negative
 * poster id) do nothing.
 */
final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final AudioListActivity activity;

	HistoryItemClickListener(AudioListActivity param) {
		activity = param;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof AlarmHistoryEntity)) {
			return;
		}
		AlarmAudioEntity audio = ((AlarmHistoryEntity) item).getRecord();
		if (audio == null || audio.getPoster_id() < 0) {
			return;
		}
		AudioListActivity.showRingtoneDialog(activity, audio,
				(ProgressBar) view.findViewById(R.id.progressBar));
	}
}
