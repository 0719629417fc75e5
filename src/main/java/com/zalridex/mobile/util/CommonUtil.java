package com.zalridex.mobile.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.dao.UserDao;
import com.zalridex.mobile.view.MyCornerListView;

public final class CommonUtil {

	/**
	 * Server that relative paths of images and audio (user_img, amr_url, data_url ...) are stored
	 * against: the host of api/request/BaseUrl.
	 */
	private static final String SERVER_URL = "http://www.api-server.example/";

	/** Format of every ctime the app stores and compares, e.g. "2013-09-11 10:20:30". */
	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** Two chat messages closer than this share one time bar. */
	private static final long TIME_GROUP_MILLIS = 5 * 60 * 1000L;

	/**
	 * Views of the clip the shared player is playing. Each is set by the play method that uses it
	 * and reset to its idle image by its completion and error listeners (Voice*, Music*, PlayIcon*,
	 * AlarmCompletionListener) or by stopPlayback.
	 */
	static View voiceView;
	static View musicView;
	static ImageView playIcon;
	static ImageView alarmIcon;

	/** The one player all voice rows, recordings and alarm clips share. Null when stopped. */
	private static MediaPlayer player;

	/** 1 after a screen's onPause (markPaused), 0 after its onResume (markResumed). */
	static int pageState;

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void showNetworkError(Context context) {
		Toast.makeText(context, context.getString(R.string.warn_network_invalid),
				Toast.LENGTH_SHORT).show();
	}

	public static void openNetworkSettings(Context context) {
		showNetworkError(context);
		context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Creates the app's folders on the SD card. Recordings (MediaRecorder) and downloads
	 * (ImageLoader) write into them without creating them.
	 */
	public static void initApp() {
		if (!isSdCardMounted()) {
			return;
		}
		String[] dirs = { AppConstants.rootDir, AppConstants.imageDir, AppConstants.bgDir,
				AppConstants.audioDir, AppConstants.myFilesDir,
				Environment.getExternalStorageDirectory().getAbsolutePath() + "/Mobileapp/imagefiles" };
		for (String dir : dirs) {
			new File(dir).mkdirs();
		}
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	/** Writes the asset to path (its folder is created), replacing a file already there. */
	public static void copyAssetToPath(Context context, String asset, String path) {
		InputStream in = null;
		FileOutputStream out = null;
		try {
			File file = new File(path);
			file.getParentFile().mkdirs();
			in = context.getAssets().open(asset);
			out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(out);
			closeQuietly(in);
		}
	}

	public static void closeQuietly(Closeable stream) {
		if (stream == null) {
			return;
		}
		try {
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called by LoadingActivity.onResume ("更新message"). Nothing in the app shows what it
	 * updates: the message screens load their own data and reset their own counts.
	 */
	public static void updateMessage() {
	}

	public static void markPaused(int state) {
		pageState = state;
	}

	public static void markResumed(Context context, int state) {
		pageState = state;
	}

	/** The logged-in user's id from prefs "account", 0 when nobody has logged in. */
	public static int getUserId(Context context) {
		return context.getSharedPreferences("account", Context.MODE_PRIVATE).getInt("id", 0);
	}

	/** The stored row of the logged-in user, or null. */
	public static UserEntity getCurrentUser(Context context) {
		return new UserDao(context).findByUserId(getUserId(context));
	}

	public static void saveUser(Context context, UserEntity user) {
		new UserDao(context).save(user);
	}

	/**
	 * Saves the user, whose field the caller has already changed, then sends the change to the
	 * server in the background.
	 */
	public static void saveUserField(Context context, UserEntity user, String field, String value) {
		new UserActionTask(context, user, field, value).execute();
	}

	/** After an authentication failure: the next start goes to the login screen. */
	public static void clearLoginState(Context context) {
		context.getSharedPreferences("account", Context.MODE_PRIVATE).edit()
				.putBoolean("login_success", false).commit();
	}

	/** Keeps the push client id under "clientid" in prefs "account" and sends it to the server. */
	public static void saveClientId(Context context, String clientId) {
		context.getSharedPreferences("account", Context.MODE_PRIVATE).edit()
				.putString("clientid", clientId).commit();
		new ClientIdTask(context, clientId).execute();
	}

	public static void setCurrentTag(Context context, String tag) {
		context.getSharedPreferences("account", Context.MODE_PRIVATE).edit()
				.putString("current_tag", tag).commit();
	}

	/** Chinese characters, letters, digits and "_" only. The length is checked by the callers. */
	public static boolean isValidName(String name) {
		return name != null && name.matches("[\u4e00-\u9fa5a-zA-Z0-9_]+");
	}

	/** Chinese characters only. */
	public static boolean isChinese(String text) {
		return text != null && text.matches("[\u4e00-\u9fa5]+");
	}

	/** The star sign of a birthday, month 1 to 12. */
	public static String getConstellation(int month, int day) {
		int index = month - 1;
		if (day < AppConstants.zodiacDays[index]) {
			index = (index + 11) % 12;
		}
		return AppConstants.zodiacNames[index];
	}

	/**
	 * Shows the share list. Its positions 0 to 3 open WXEntryActivity with that sharedID
	 * (ShareClickListener), in the order of the alarm's share list (AlarmShowActivity).
	 */
	public static void shareTask(Context context, String content, String picUrl, int taskId, int type) {
		String[] items = { context.getString(R.string.weibo_sina),
				context.getString(R.string.weibo_txweibo), context.getString(R.string.wechat),
				context.getString(R.string.gmail) };
		ListDialogs.showListDialog(context, context.getString(R.string.action_share), items,
				new ShareClickListener(context, content, picUrl, taskId, type));
	}

	/** Seconds until expiry, as received from an OAuth login, as the Unix time of expiry. */
	public static String formatExpiresIn(long expiresIn) {
		return String.valueOf(System.currentTimeMillis() / 1000 + expiresIn);
	}

	/** A path stored relative to the server as a full URL. Full URLs, "" and null are kept. */
	public static String getFullUrl(String path) {
		if (path == null || path.length() == 0 || path.startsWith("http://")
				|| path.startsWith("https://")) {
			return path;
		}
		return SERVER_URL + (path.startsWith("/") ? path.substring(1) : path);
	}

	/** The last segment of a URL or path. */
	public static String getFileName(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}

	public static String[] appendToArray(String[] items, String item) {
		String[] result = new String[items.length + 1];
		System.arraycopy(items, 0, result, 0, items.length);
		result[items.length] = item;
		return result;
	}

	/** Text from the server before it is shown: null becomes "", outer blanks are dropped. */
	public static String formatDesc(String text) {
		return text == null ? "" : text.trim();
	}

	/**
	 * Content for a TextView at the given text size (dp). Nothing in the app shows how faces are
	 * written in text, so the text is returned as it is; null becomes "".
	 */
	public static SpannableString formatContent(String text, Context context, int sizeDp) {
		return new SpannableString(text == null ? "" : text);
	}

	/** Whole seconds as "m:ss", e.g. 75 gives "1:15". */
	public static String formatDuration(float seconds) {
		int total = Math.round(seconds);
		return String.format("%d:%02d", total / 60, total % 60);
	}

	public static String formatDateTime(long millis) {
		return new SimpleDateFormat(TIME_FORMAT).format(new Date(millis));
	}

	public static String getCurrentTime() {
		return formatDateTime(System.currentTimeMillis());
	}

	/**
	 * A stored ctime for a list: "HH:mm" today, "MM-dd HH:mm" this year, "yyyy-MM-dd" before.
	 * Text that is not a ctime is returned as it is, null as "".
	 */
	public static String formatTime(String ctime) {
		Date date = parseTime(ctime);
		if (date == null) {
			return ctime == null ? "" : ctime;
		}
		Calendar then = Calendar.getInstance();
		then.setTime(date);
		Calendar now = Calendar.getInstance();
		String pattern;
		if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
			pattern = "yyyy-MM-dd";
		} else if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
			pattern = "MM-dd HH:mm";
		} else {
			pattern = "HH:mm";
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	/** A ctime as { "yyyy", "MM-dd", "HH:mm" }; text that is not a ctime gives { "", text, "" }. */
	public static String[] splitTime(String ctime) {
		Date date = parseTime(ctime);
		if (date == null) {
			return new String[] { "", ctime == null ? "" : ctime, "" };
		}
		return new SimpleDateFormat("yyyy MM-dd HH:mm").format(date).split(" ");
	}

	/** Whether two ctimes are less than five minutes apart. */
	public static boolean isSameTimeGroup(String ctime1, String ctime2) {
		Date date1 = parseTime(ctime1);
		Date date2 = parseTime(ctime2);
		if (date1 == null || date2 == null) {
			return false;
		}
		return Math.abs(date1.getTime() - date2.getTime()) < TIME_GROUP_MILLIS;
	}

	private static Date parseTime(String ctime) {
		if (ctime == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(TIME_FORMAT).parse(ctime);
		} catch (ParseException e) {
			return null;
		}
	}

	/** Distance in whole metres between two points given in degrees. */
	public static int getDistance(double lat1, double lng1, double lat2, double lng2) {
		double radLat1 = Math.toRadians(lat1);
		double radLat2 = Math.toRadians(lat2);
		double a = Math.pow(Math.sin((radLat1 - radLat2) / 2), 2) + Math.cos(radLat1)
				* Math.cos(radLat2) * Math.pow(Math.sin(Math.toRadians(lng1 - lng2) / 2), 2);
		return (int) Math.round(2 * 6378137.0 * Math.asin(Math.sqrt(a)));
	}

	/**
	 * Press effect: adds level (-50 on press) to the red, green and blue of the view's image, or
	 * of its background; a view with neither is faded. 0 takes the effect off.
	 */
	public static void changeBrightness(View view, int level) {
		ColorMatrixColorFilter filter = null;
		if (level != 0) {
			filter = new ColorMatrixColorFilter(new ColorMatrix(new float[] {
					1, 0, 0, 0, level,
					0, 1, 0, 0, level,
					0, 0, 1, 0, level,
					0, 0, 0, 1, 0 }));
		}
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			((ImageView) view).setColorFilter(filter);
		} else if (view.getBackground() != null) {
			view.getBackground().setColorFilter(filter);
			view.invalidate();
		} else {
			view.setAlpha((255 + level) / 255f);
		}
	}

	/** Gives a list inside a scroll view the height of all its rows, so none is cut off. */
	public static void setupListView(MyCornerListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/** The 15 dp side padding of the alarm screens' headers. */
	public static void applyHeaderPadding(Context context, LinearLayout layout) {
		int padding = (int) (15 * context.getResources().getDisplayMetrics().density + 0.5f);
		layout.setPadding(padding, 0, padding, 0);
	}

	public static MediaPlayer getPlayer() {
		return player;
	}

	/** Plays a downloaded voice clip in its row (voiceView) until it ends or another starts. */
	public static void playVoice(String path, LinearLayout layout) {
		stopPlayback(0);
		voiceView = layout;
		layout.setBackgroundResource(R.drawable.voice_sound_playing_bg);
		play(path, new VoiceCompletionListener(), new VoiceErrorListener());
	}

	/** Plays the voice of a reply or quote in its row (musicView). */
	public static void playReplyVoice(String path, LinearLayout layout) {
		stopPlayback(0);
		musicView = layout;
		layout.setBackgroundResource(R.drawable.voice_sound_playing_bg);
		play(path, new MusicCompletionListener(), new MusicErrorListener());
	}

	/** Plays the user's own recording, its play icon (playIcon) showing pause meanwhile. */
	public static void playRecord(String path, ImageView icon) {
		stopPlayback(0);
		playIcon = icon;
		icon.setImageResource(android.R.drawable.ic_media_pause);
		play(path, new PlayIconCompletionListener(), new PlayIconErrorListener());
	}

	/**
	 * Plays an alarm clip, its icon (alarmIcon) showing pause meanwhile. With type 1 the end of
	 * the clip is broadcast as "broad_alarm_play" (AlarmCompletionListener).
	 */
	public static void playAudio(String path, ImageView icon, int type, Context context) {
		stopPlayback(0);
		alarmIcon = icon;
		icon.setImageResource(android.R.drawable.ic_media_pause);
		play(path, new AlarmCompletionListener(type, context), null);
	}

	/**
	 * Stops the shared player and puts the views of what it played back to their idle images.
	 */
	public static void stopPlayback(int state) {
		if (player != null) {
			player.release();
			player = null;
		}
		if (voiceView != null) {
			voiceView.setBackgroundResource(R.drawable.chat_play_voice_icon);
			voiceView = null;
		}
		if (musicView != null) {
			musicView.setBackgroundResource(R.drawable.chat_play_music_icon);
			musicView = null;
		}
		if (playIcon != null) {
			playIcon.setImageResource(R.drawable.play_music);
			playIcon = null;
		}
		if (alarmIcon != null) {
			alarmIcon.setImageResource(R.drawable.alarm);
			alarmIcon = null;
		}
	}

	/**
	 * A file that cannot be played ends at once through onDone. Without an error listener,
	 * MediaPlayer ends a failed clip through the completion listener.
	 */
	private static void play(String path, OnCompletionListener onDone, OnErrorListener onError) {
		player = new MediaPlayer();
		player.setOnCompletionListener(onDone);
		player.setOnErrorListener(onError);
		try {
			player.setDataSource(path);
			player.prepare();
			player.start();
		} catch (Exception e) {
			onDone.onCompletion(player);
		}
	}

}
