/*
 * Settings page whose rows open a choice dialog or another page: change password, check for
 * updates, message notification, audio mode, notify method, and two clear actions. onCreate reads
 * the notification, audio and notify-method values from the account preferences and shows each as
 * a status text. It also sets up an image fetcher and starts an automatic update check. onClick
 * sends each row to a list dialog with its own listener class, or, for updates, to a forced check.
 * Each listener class receives this activity.
 */
package com.zalridex.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.ActionBarSherlock.OnOptionsItemSelectedListener;
import com.actionbarsherlock.view.MenuItem;
import com.zalridex.mobile.R;
import com.zalridex.mobile.imgloader.ImageCacheParams;
import com.zalridex.mobile.imgloader.ImageFetcher;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ListDialogs;
import com.umeng.update.UmengUpdateAgent;

/**
 * 设置页面
 */
public class SettingEditActivity extends BmBaseActivity implements OnOptionsItemSelectedListener
{
	private RelativeLayout contentLayout;
	private RelativeLayout changePwdItem, updateItem, notificationItem, clearItem, otherItem, audioModeItem, notifyMethodItem;
	TextView notificationText, audioModeText, notifyMethodText, versionText;
	AudioManager audioManager;
	SharedPreferences accountPrefs;
	/**
	 * Static, so the value is shared by every instance of this page. onCreate reloads it from
	 * audio_mode. 0 selects the normal-audio status and the voice-audio dialog title; any other
	 * value selects the earphone ones.
	 */
	static int audioMode = 0;
	/**
	 * Static like audioMode and reloaded from new_msg_notify_method. 0 selects the shock status
	 * and title; any other value selects the big-text status and the notification title.
	 */
	static int newMsgNotifyMethod = 0;
	/**
	 * Defaults to true when the preference is absent.
	 */
	boolean messageNotification;
	private String title;

	@Override
	public void onClick(View v)
	{
		if (v == changePwdItem)
		{
			// Change password
			startActivity(new Intent(this, SetPWDActivity.class));
			overridePendingTransition(R.anim.page_right_in, R.anim.page_left_out);
		}
		else if (v == updateItem)
		{
			// The update check is forced only when online. The auto popup is turned off and both
			// listeners are set first, so results go to UpdateReturnedListener and download
			// progress to DownloadProgressListener.
			if (!CommonUtil.isNetworkAvailable(this))
			{
				Toast.makeText(SettingEditActivity.this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
			}
			else
			{
				UmengUpdateAgent.setUpdateAutoPopup(false);
				UmengUpdateAgent.setUpdateListener(new UpdateReturnedListener(this));
				UmengUpdateAgent.setDownloadListener(new DownloadProgressListener(this));
				UmengUpdateAgent.forceUpdate(getApplicationContext());
			}
		}
		else if (v == clearItem)
		{
			// Every list dialog on this page uses the same array_clear items; only the title and
			// the listener differ.
			ListDialogs.showListDialog(this, getString(R.string.setting_clear_data), getResources().getStringArray(R.array.array_clear), new ClearDataListener(this));
		}
		else if (v == notificationItem)
		{
			// The title offers the opposite of the current state: with notifications on, it shows
			// the turn-off title.
			ListDialogs.showListDialog(this, messageNotification ? getString(R.string.title_off_notification) : getString(R.string.title_on_notification),
					getResources().getStringArray(R.array.array_clear), new NotificationToggleListener(this));
		}
		else if (v == audioModeItem)
		{
			// audioMode 0 shows the voice-audio title, and any other value shows the
			// earphone-audio title.
			ListDialogs.showListDialog(this, audioMode == 0 ? getString(R.string.title_voice_audio) : getString(R.string.title_earphone_audio), getResources()
					.getStringArray(R.array.array_clear), new AudioModeToggleListener(this));
		}
		else if (v == notifyMethodItem)
		{
			// newMsgNotifyMethod 0 shows the shock title, and any other value shows the
			// notification title.
			ListDialogs.showListDialog(this, newMsgNotifyMethod == 0 ? getString(R.string.title_shock) : getString(R.string.title_notification), getResources()
					.getStringArray(R.array.array_clear), new NotifyMethodToggleListener(this));
		}
		else if (v == otherItem)
		{
			ListDialogs.showListDialog(this, getString(R.string.title_clear), getResources().getStringArray(R.array.array_clear),
					new ClearCacheListener(this));
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		super.setupLayout(true);

		accountPrefs = getSharedPreferences("account", 0);
		newMsgNotifyMethod = accountPrefs.getInt("new_msg_notify_method", 0);
		messageNotification = accountPrefs.getBoolean("message_notification", true);

		int imageThumbSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		ImageCacheParams cacheParams = new ImageCacheParams(getApplicationContext(), "zalridex_bbm_cache");
		cacheParams.applyDefaults();

		// imageLoader is not declared in this class, so it is an inherited field. It is
		// initialized before its cache is added, the same order the task result page uses.
		imageLoader = new ImageFetcher(getApplicationContext(), imageThumbSize);
		imageLoader.initialize();
		imageLoader.addImageCache(getSupportFragmentManager(), cacheParams);

		enableHomeUp();
		
		// setting top bar title
		title = getString(R.string.title_setting);
		setActionBarTitle(title);
		
		contentLayout = (RelativeLayout) this.inflater.inflate(R.layout.page_setting, null);
		addToContent(contentLayout);
		notificationText = (TextView) contentLayout.findViewById(R.id.notification_switch);
		versionText = (TextView) contentLayout.findViewById(R.id.version);
		audioModeText = (TextView) contentLayout.findViewById(R.id.audio_mode_switch);
		notifyMethodText = (TextView) contentLayout.findViewById(R.id.notify_method_switch);

		// With the preference absent, messageNotification is true, so the status shows
		// notifications on.
		if (messageNotification)
		{
			notificationText.setText(getString(R.string.on_notification));
		}
		else
		{
			notificationText.setText(getString(R.string.off_notification));
		}
		
		changePwdItem = (RelativeLayout) contentLayout.findViewById(R.id.password_item);
		updateItem = (RelativeLayout) contentLayout.findViewById(R.id.check_update_item);
		notificationItem = (RelativeLayout) contentLayout.findViewById(R.id.notification_item);
		otherItem = (RelativeLayout) contentLayout.findViewById(R.id.clear_other_item);
		clearItem = (RelativeLayout) contentLayout.findViewById(R.id.clear_item);
		audioModeItem = (RelativeLayout) contentLayout.findViewById(R.id.audio_mode_item);
		notifyMethodItem = (RelativeLayout) contentLayout.findViewById(R.id.notify_method_item);

		changePwdItem.setOnClickListener(this);
		updateItem.setOnClickListener(this);
		notificationItem.setOnClickListener(this);
		otherItem.setOnClickListener(this);
		clearItem.setOnClickListener(this);
		audioModeItem.setOnClickListener(this);
		notifyMethodItem.setOnClickListener(this);

		this.audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
		// 0 for normal voice mode, otherwise earphone mode
		audioMode = accountPrefs.getInt("audio_mode", 0);
		if (audioMode == 0)
		{
			audioModeText.setText(getString(R.string.normal_audio));
		}
		else
		{
			audioModeText.setText(getString(R.string.earphone_audio));
		}

		if (newMsgNotifyMethod == 0)
		{
			notifyMethodText.setText(getString(R.string.shock_notify));
		}
		else
		{
			notifyMethodText.setText(getString(R.string.big_text_notify));
		}

		// A check runs every time the page opens. The auto popup is turned off and
		// UpdateCheckListener is set after the call, while a click on the update row sets
		// UpdateReturnedListener instead.
		UmengUpdateAgent.update(this);

		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));

	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item)
	{
		// Matches the item by its title against the action bar title, as in the other pages.
		if (item.getTitle().equals(title))
		{
			finish();
			overridePendingTransition(R.anim.page_left_in, R.anim.page_right_out);
		}

		return super.onMenuItemSelected(featureId, item);
	}

}
