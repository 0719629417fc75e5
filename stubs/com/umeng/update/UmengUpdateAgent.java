// Stand-in for the Umeng update SDK's UmengUpdateAgent, which no registry serves.
// Every check answers "no update" (status 1): the answer is posted to the main thread and
// goes to the listener set at the time it arrives, as an answer from the network would.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

	/** The status the app's listeners read as "has no update". */
	static final int STATUS_NO_UPDATE = 1;

	private static UmengUpdateListener updateListener;

	private static UmengDownloadListener downloadListener;

	private static boolean updateOnlyWifi = true;

	private static boolean updateAutoPopup = true;

	private UmengUpdateAgent() {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
		updateAutoPopup = autoPopup;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setDownloadListener(UmengDownloadListener listener) {
		downloadListener = listener;
	}

	public static void update(Context context) {
		answerNoUpdate();
	}

	public static void forceUpdate(Context context) {
		answerNoUpdate();
	}

	/**
	 * There is never an update to show, so there is no dialog.
	 */
	public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
	}

	private static void answerNoUpdate() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				UmengUpdateListener listener = updateListener;
				if (listener != null) {
					listener.onUpdateReturned(STATUS_NO_UPDATE, null);
				}
			}
		});
	}
}
