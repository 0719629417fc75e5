package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.entity.ChatEntity;

/**
 * Hands a message that sendMessage has just added to the list on to sendToServer. It runs
 * through the background queue, so the list shows the message before the send starts.
 */
final class WaitAndSendTask extends AsyncTask<Object, Object, Object> {
	final ChatActivity activity;
	private final int mode;
	private final String etid;
	private final String mid;
	private final String content;
	private final int toUserId;
	private final String filePath;
	private final int cmid;
	private final ChatEntity entity;

	WaitAndSendTask(ChatActivity activity, int mode, String etid, String mid, String content, int toUserId,
			String filePath, int cmid, ChatEntity entity) {
		this.activity = activity;
		this.mode = mode;
		this.etid = etid;
		this.mid = mid;
		this.content = content;
		this.toUserId = toUserId;
		this.filePath = filePath;
		this.cmid = cmid;
		this.entity = entity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.sendToServer(mode, etid, mid, content, toUserId, filePath, cmid, entity);
	}
}
