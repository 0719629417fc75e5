package com.zalridex.mobile.alarm;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import com.zalridex.mobile.api.entity.AlarmAudioEntity;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ImageLoader;

/**
 * The ringtone dialog's item: downloads the audio, then RingtoneDownloadCallback sets it on every
 * alarm.
 */
final class SetRingtoneClickListener implements DialogInterface.OnClickListener {
	final AudioListActivity activity;
	private final AlarmAudioEntity audio;
	private final ProgressBar progressBar;

	SetRingtoneClickListener(AudioListActivity param, AlarmAudioEntity audio, ProgressBar progressBar) {
		activity = param;
		this.audio = audio;
		this.progressBar = progressBar;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		progressBar.setVisibility(View.VISIBLE);
		String url = CommonUtil.getFullUrl(audio.getData_url());
		new ImageLoader().downloadFileAsync(activity.getApplicationContext(), url,
				new RingtoneDownloadCallback(activity, progressBar));
	}
}
