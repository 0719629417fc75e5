/*
 * Shows two tabs, alarm history and published audios, each a PullListView with its own adapter
 * over a list kept in this activity. The data for a tab is fetched only the first time it is shown
 * while its list is empty, and a toast is shown instead when the network is down. Picking an audio
 * can open a dialog that applies a downloaded file as the ringtone of the stored alarms.
 */
package com.zalridex.mobile.alarm;

import android.app.AlertDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.AlarmHistoryAdapter;
import com.zalridex.mobile.adapter.PosterAudioAdapter;
import com.zalridex.mobile.alarm.widget.Alarm;
import com.zalridex.mobile.alarm.widget.AlarmConfirmDialog;
import com.zalridex.mobile.api.entity.AlarmAudioEntity;
import com.zalridex.mobile.api.entity.AlarmHistoryEntity;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.view.PullListView;

import java.io.File;
import java.util.ArrayList;

public class AudioListActivity extends BaseActivity {
	PosterAudioAdapter audioAdapter;
	AlarmHistoryAdapter historyAdapter;
	PullListView historyList;
	PullListView audioList;
	private RadioGroup tabGroup;
	RadioButton historyTab;
	private RadioButton audioTab;
	private RelativeLayout rootLayout;

	/**
	 * The adapters are built over these same list objects, so the load tasks fill them in place
	 * instead of replacing them.
	 */
	ArrayList<AlarmHistoryEntity> histories = new ArrayList<AlarmHistoryEntity>();
	ArrayList<AlarmAudioEntity> audios = new ArrayList<AlarmAudioEntity>();

	/**
	 * Makes the history list visible. It loads history only while the list is empty, so switching
	 * tabs back does not reload it.
	 */
	final void showHistoryTab() {
		historyList.setVisibility(View.VISIBLE);
		audioList.setVisibility(View.GONE);

		if (histories.size() == 0) {
			if (!CommonUtil.isNetworkAvailable(this)) {
				Toast.makeText(this, getString(R.string.network_error),
						Toast.LENGTH_SHORT).show();
			} else {
				new HistoryLoadTask(this).execute();
				historyList.startLoading();
			}

		}
	}

	/**
	 * Offers one item, "set as sound"; SetRingtoneClickListener receives the audio and the row's
	 * progress bar so it can show the download.
	 */
	static void showRingtoneDialog(AudioListActivity activity,
			AlarmAudioEntity audio, ProgressBar progressBar) {
		CharSequence[] items = { activity.getString(R.string.alarm_audiolist_set_sound) };
		AlertDialog dialog = new AlertDialog.Builder(activity).setItems(items,
				new SetRingtoneClickListener(activity, audio, progressBar)).create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	// Uses the given file as the ringtone of every stored alarm
	static void setAlarmRingtone(AudioListActivity activity, File file) {
		// A null cursor or an empty one leaves the alarm list empty, so no alarm is changed,
		// though the success toast still appears.
		Cursor cursor = AlarmConfirmDialog.getAlarmsCursor(activity.getContentResolver());
		ArrayList<Alarm> alarms = new ArrayList<Alarm>();
		if (cursor != null) {
			if (cursor.getCount() <= 0) {
				cursor.close();
			} else {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
				}
				// The do/while reads the first row before moving on, so it relies on moveToFirst
				// having placed the cursor on row 0.
				do {
					alarms.add(new Alarm(cursor));
				} while (cursor.moveToNext());
				cursor.close();
			}
		}
		for (int i = 0; i < alarms.size(); i++) {
			Alarm alarm = alarms.get(i);
			// The ringtone Uri is built from the plain file path, with no scheme. For example,
			// "/sdcard/a.mp3" becomes a Uri with only that path.
			alarm.ringtone = Uri.parse(file.getAbsolutePath());
			AlarmConfirmDialog.updateAlarm(activity, alarm);
		}
		Toast.makeText(activity, activity.getString(R.string.alarm_audiolist_set_success),
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Works like showHistoryTab for the published audio list, loading through RecordLoadTask only
	 * when the list is empty.
	 */
	static void showAudioTab(AudioListActivity activity) {
		activity.historyList.setVisibility(View.GONE);
		activity.audioList.setVisibility(View.VISIBLE);

		if (activity.audios.size() == 0) {
			if (!CommonUtil.isNetworkAvailable(activity)) {
				Toast.makeText(activity, activity.getString(R.string.network_error),
						Toast.LENGTH_SHORT).show();
			} else {
				new RecordLoadTask(activity).execute();
				activity.audioList.startLoading();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWindow();
		showTitle(getString(R.string.home_audiolist));
		addBackButton();
		rootLayout = (RelativeLayout) inflater.inflate(
				R.layout.activity_audiolist, null);
		addContent(rootLayout);

		tabGroup = (RadioGroup) rootLayout.findViewById(R.id.userpage_tab_group);
		historyTab = (RadioButton) rootLayout.findViewById(R.id.audiolist_history_tab);
		audioTab = (RadioButton) rootLayout.findViewById(R.id.audiolist_publish_tab);

		// Switching the radio button calls into the tab methods above.
		tabGroup.setOnCheckedChangeListener(new AudioTabCheckListener(this));

		View historyHeader = inflater.inflate(R.layout.cmp_avatar_holder_char, null);
		historyList = (PullListView) rootLayout.findViewById(R.id.audiolist_history);
		historyList.addHeader(historyHeader);
		historyAdapter = new AlarmHistoryAdapter(getApplicationContext(), histories, historyList);
		historyList.bindAdapter(historyAdapter);
		historyList.setOnItemClickListener(new HistoryItemClickListener(this));

		View audioHeader = inflater.inflate(R.layout.cmp_avatar_holder_char, null);
		audioList = (PullListView) rootLayout.findViewById(R.id.audiolist_publish);
		audioList.addHeader(audioHeader);
		audioAdapter = new PosterAudioAdapter(getApplicationContext(), audios, audioList);
		audioList.bindAdapter(audioAdapter);
		audioList.setOnItemClickListener(new AudioItemClickListener(this));

		// The history tab opens first, so its data starts loading as the activity opens.
		showHistoryTab();
	}
}
