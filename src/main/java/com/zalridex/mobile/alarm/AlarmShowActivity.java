/*
 * Shows the alarm screen for an alarm audio and lets the user play it, like it or share it.
 * onCreate takes the first stored audio of type '1', or starts ShowRecordLoadTask when none is
 * stored, and bindAudio fills the poster, name and like icon. One touch handler serves the like,
 * play and menu buttons. Playback goes through the shared player in CommonUtil, and the
 * "broad_alarm_play" receiver is registered at most once and unregistered in onDestroy.
 */
package com.zalridex.mobile.alarm;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.StringListAdapter;
import com.zalridex.mobile.api.entity.AlarmAudioEntity;
import com.zalridex.mobile.dao.AlarmPlayDao;
import com.zalridex.mobile.util.BitmapUtil;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ImageLoader;

import java.util.ArrayList;

public class AlarmShowActivity extends BaseActivity implements
		android.view.View.OnTouchListener {
	TextView statusText;
	ImageView playButton;
	ProgressBar progressBar;
	private TextView posterName;
	private ImageView menuButton;
	private RelativeLayout rootLayout;
	AlertDialog menuDialog;
	/**
	 * Receives the "broad_alarm_play" broadcasts once registerPlayReceiver has registered it.
	 */
	BroadcastReceiver playReceiver = new ShowPlayStateReceiver(this);
	/**
	 * Tracks whether playReceiver is registered; onDestroy unregisters only when this is true.
	 */
	boolean receiverRegistered = false;
	private SharedPreferences preferences2;
	private ImageLoader imageLoader;
	AlarmAudioEntity currentAudio;
	private ImageView likeButton;
	AlarmPlayDao alarmDao;
	ImageView posterImage;

	/**
	 * Type 1 is started when the audio becomes liked and 0 when it becomes unliked; the task runs
	 * off the UI thread.
	 */
	private void startLoad(int type) {
		new ShowStatusUpdateTask(this, type).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWindow();

		preferences2 = getSharedPreferences("account", Context.MODE_PRIVATE);

		alarmDao = new AlarmPlayDao(this);

		// Only the first matching row is used; with no rows currentAudio stays null and the record
		// is loaded from the network further down.
		ArrayList<AlarmAudioEntity> audios = alarmDao.queryAlarms("type" + "='1'");
		if(audios.size() > 0) {
			currentAudio = audios.get(0);
		}
		
		imageLoader = new ImageLoader();
		// Playback started here must keep going when the screen is paused, so BaseActivity.onPause
		// will not stop the player.
		disablePlayerStop();
		showTitle(getString(R.string.alarm));
		// Lets the alarm screen appear over the lock screen and dismiss the keyguard when it goes
		// off.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		addActionButton(new CloseClickListener(this));
		
		rootLayout = (RelativeLayout) inflater.inflate(
				R.layout.activity_alarm_show, null);
		addContent(rootLayout);
		posterImage = (ImageView) rootLayout
				.findViewById(R.id.alarm_show_poster);
		posterName = (TextView) rootLayout.findViewById(R.id.alarm_show_name);
		likeButton = (ImageView) rootLayout
				.findViewById(R.id.alarm_show_like);

		playButton = (ImageView) rootLayout.findViewById(R.id.alarm_play);
		menuButton = (ImageView) rootLayout.findViewById(R.id.alarm_share);
		statusText = (TextView) rootLayout.findViewById(R.id.alarm_show_status);
		progressBar = (ProgressBar) rootLayout.findViewById(R.id.play_chart_progressbar);

		likeButton.setOnTouchListener(this);
		playButton.setOnTouchListener(this);
		menuButton.setOnTouchListener(this);
		
		if(currentAudio != null) {
			// Action 1 also starts the audio download, so a stored alarm begins loading its sound
			// as soon as the screen opens.
			bindAudio(currentAudio, 1);
		} else {
			new ShowRecordLoadTask(this).execute();
		}
	}

	/**
	 * The poster, like state and audio URL come from currentAudio, and only the displayed name
	 * comes from the audio argument. Any action other than 1 refreshes the views without
	 * downloading the audio.
	 */
	final void bindAudio(AlarmAudioEntity audio, int action) {
		String posterUrl = CommonUtil.getFullUrl(currentAudio.getPoster_img());
		Bitmap poster = imageLoader.loadBitmapAsync(
				getApplicationContext(), posterUrl, new ShowCoverCallback(this));
		// A null bitmap means the cover is not cached yet. A placeholder chosen by poster_sex (1
		// selects the male image) is shown until ShowCoverCallback receives the download.
		if (poster == null) {
			Bitmap posterRaw = currentAudio.getPoster_sex() == 1 ? BitmapUtil
					.decodeResource(getApplicationContext(),
							R.drawable.poster_male) : BitmapUtil
					.decodeResource(getApplicationContext(),
							R.drawable.poster_female);
			Bitmap posterRounded = BitmapUtil.toRoundCorner(posterRaw, 5);
			posterImage.setImageBitmap(posterRounded);
		} else {
			Bitmap posterRounded = BitmapUtil
					.toRoundCorner(poster, 5);
			posterImage.setImageBitmap(posterRounded);
		}

		posterName.setText(audio.getPoster_name());
		
		if(currentAudio.getLike() == 1) {
			likeButton.setImageResource(R.drawable.targetlist_liked);
		} else {
			likeButton.setImageResource(R.drawable.targetlist_like);
		}

		if(action == 1) {
			String audioUrl = CommonUtil.getFullUrl(currentAudio.getData_url());
			imageLoader.downloadFileAsync(getApplicationContext(),
					audioUrl, new ShowResultCallback(this));
		}
	}

	/**
	 * Guarded by receiverRegistered, so repeated calls register the receiver only once.
	 */
	static void registerPlayReceiver(AlarmShowActivity activity) {
		if (!activity.receiverRegistered) {
			activity.receiverRegistered = true;
			IntentFilter filter = new IntentFilter();
			filter.addAction("broad_alarm_play");
			activity.registerReceiver(activity.playReceiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the shared player when the alarm screen goes away, because disablePlayerStop kept
		// onPause from doing so.
		CommonUtil.stopPlayback(0);
		CommonUtil.markResumed(getApplicationContext(), 0);
		if (receiverRegistered) {
			unregisterReceiver(playReceiver);
		}
		super.onDestroy();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Dims the view by 50 while it is pressed. ACTION_UP and ACTION_CANCEL both reset
			// it to 0, so every way a gesture can end must restore the brightness.
			CommonUtil.changeBrightness(v, -50);
			break;
		case MotionEvent.ACTION_UP:
			CommonUtil.changeBrightness(v, 0);
			// Flips the like state locally and updates the icon at once, while startLoad sends the
			// new state in the background.
			if (v == likeButton) {
				if (currentAudio != null) {
					if (currentAudio.getLike() == 1) {
						startLoad(0);
						currentAudio.setLike(0);
						likeButton.setImageResource(R.drawable.targetlist_like);
					} else {
						startLoad(1);
						currentAudio.setLike(1);
						likeButton
								.setImageResource(R.drawable.targetlist_liked);
					}
				}
			} else if (v == playButton) {
				MediaPlayer player = CommonUtil.getPlayer();
				// A playing player means this tap is a stop. Otherwise the tap loads the record
				// first if none is known, or downloads the audio again.
				if (player != null && player.isPlaying()) {
					progressBar.setVisibility(View.GONE);
					statusText.setText(getString(R.string.status_start));
					CommonUtil.stopPlayback(0);
				} else {
					progressBar.setVisibility(View.VISIBLE);
					statusText.setText(getString(R.string.status_loading));
					if(currentAudio == null) {
						new ShowRecordLoadTask(this).execute();
					} else {
						String audioUrl = CommonUtil.getFullUrl(currentAudio.getData_url());
						imageLoader.downloadFileAsync(getApplicationContext(),
								audioUrl, new ShowFailureCallback(this));
					}
				}
			} else if (v == menuButton) {
				// The share menu opens only once an audio is loaded.
				if(currentAudio != null) {
					LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					LinearLayout linearLayout = (LinearLayout) inflater.inflate(
							R.layout.cmp_general_list, null);
					ListView listView = (ListView) linearLayout
							.findViewById(R.id.general_list_view);

					ArrayList<String> strings = new ArrayList<String>();

					strings.add(getString(R.string.weibo_sina));
					strings.add(getString(R.string.weibo_txweibo));
					strings.add(getString(R.string.wechat));
					strings.add(getString(R.string.gmail));

					listView.setAdapter(new StringListAdapter(this, strings));
					listView.setOnItemClickListener(new ShowShareItemClickListener(this));

					menuDialog = (new AlertDialog.Builder(this)).create();
					// The dialog is shown before its window content is replaced, because the
					// custom list layout is set on the window of the dialog that is already
					// showing.
					menuDialog.show();
					menuDialog.setCanceledOnTouchOutside(true);
					menuDialog.getWindow().setContentView(linearLayout);
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL: {
			CommonUtil.changeBrightness(v, 0);
			break;
		}
		}
		// Returning true consumes every touch event, so these views get no click handling of their
		// own.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Closes with the close animation on the first back press and ignores held-key repeats.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(R.anim.close_enter, R.anim.close_leave);
		}
		return false;
	}

}
