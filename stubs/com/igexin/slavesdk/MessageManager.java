// Stand-in for the Getui (igexin) push SDK's MessageManager, which no registry serves.
// It delivers nothing by itself: the app's service/GexinMsgReceiver is reached by the
// broadcasts the manifest declares (action com.igexin.sdk.action.zalridex).
package com.igexin.slavesdk;

import android.content.Context;

public class MessageManager {

	private static MessageManager instance;

	private Context context;

	private MessageManager() {
	}

	public static synchronized MessageManager getInstance() {
		if (instance == null) {
			instance = new MessageManager();
		}
		return instance;
	}

	/**
	 * Keeps the context; there is no push service to start.
	 */
	public void initialize(Context context) {
		this.context = context;
	}
}
