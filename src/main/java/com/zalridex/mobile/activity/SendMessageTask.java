package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.ChatBean;
import com.zalridex.mobile.api.entity.ChatEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;

import java.io.File;

/**
 * Sends a chat message (mode 0 text, mode 1 the voice file) to the server (im/). On success the
 * message shown takes the server's message_id (and, for a voice, the server's clip) and is stored
 * in tbl_chat; otherwise a toast tells it was not sent.
 */
final class SendMessageTask extends AsyncTask<Object, Object, Boolean> {
	final ChatActivity activity;
	private final int mode;
	private final String etid;
	private final String mid;
	private final String content;
	private final int toUserId;
	private final String filePath;
	private final ChatEntity entity;
	private final int cmid;

	SendMessageTask(ChatActivity activity, int mode, String etid, String mid, String content, int toUserId,
			String filePath, ChatEntity entity, int cmid) {
		this.activity = activity;
		this.mode = mode;
		this.etid = etid;
		this.mid = mid;
		this.content = content;
		this.toUserId = toUserId;
		this.filePath = filePath;
		this.entity = entity;
		this.cmid = cmid;
	}

	@Override
	protected final Boolean doInBackground(Object... params) {
		ApiClient apiclient = new ApiClient(activity.getApplicationContext());
		try {
			ChatBean bean = apiclient.sendChat(mode == 1 ? new File(filePath) : null, etid, content,
					String.valueOf(toUserId), mid);
			if (bean == null || !"success".equals(bean.getStatus())) {
				return Boolean.FALSE;
			}
			entity.setMessage_id(bean.getMessage_id());
			if (mode == 1 && bean.getChat() != null && bean.getChat().getVoice() != null) {
				VoiceEntity voice = bean.getChat().getVoice();
				// im/ takes no duration, so the recorded one is kept.
				voice.setDuration(entity.getVoice().getDuration());
				entity.setVoice(voice);
			}
			activity.chatDao.saveChat(entity);
			return Boolean.TRUE;
		} catch (Exception e) {
			return Boolean.FALSE;
		}
	}

	@Override
	protected final void onPostExecute(Boolean sent) {
		if (sent.booleanValue()) {
			activity.sortMessages(activity.messages);
			activity.chatAdapter.notifyDataSetChanged();
		} else {
			activity.showToast(activity.getString(R.string.net_error));
		}
	}
}
