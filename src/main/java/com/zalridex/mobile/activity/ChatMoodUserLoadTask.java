/*
 * Finds the mood user behind a chat message on a background thread. It prefers the local
 * moodUserDao row for the message's poster and emotion, and calls the API only when no such row
 * exists. Either path records the chat's message id against the user and saves it. onPostExecute
 * reloads the activity's mood-user list when a user was found and a mood is open.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.ChatEntity;
import com.zalridex.mobile.api.entity.MoodUserBean;
import com.zalridex.mobile.api.entity.MoodUserEntity;

final class ChatMoodUserLoadTask extends
		AsyncTask<Object, Object, MoodUserEntity> {
	final TaskActivity activity;
	private final ChatEntity chatEntity;

	ChatMoodUserLoadTask(final TaskActivity activity, final ChatEntity entity) {
		this.activity = activity;
		this.chatEntity = entity;
	}

	private MoodUserEntity loadMoodUser() {
		MoodUserBean bean = null;
		MoodUserEntity moodUserEntity = null;
		moodUserEntity = this.activity.moodUserDao.findByPosterAndMood(
				chatEntity.getFrom_id(), chatEntity.getEmotion_id());
		// A cached row returns without any network call. The in-memory moodUsers entry matching on
		// poster id and emotion id gets the new message id and is saved, and the loop stops at the
		// first match.
		if (moodUserEntity != null) { // exist
			for (int i = 0; i < this.activity.moodUsers.size(); i++) {
				MoodUserEntity memberEntity = this.activity.moodUsers
						.get(i);
				if (memberEntity.getPoster_id() == chatEntity.getFrom_id()
						&& memberEntity.getEmotion_id() == chatEntity
								.getEmotion_id()) {
					memberEntity
							.setMessage_id(chatEntity.getMessage_id());
					this.activity.moodUserDao.save(memberEntity);
					break;
				}
			}
			return moodUserEntity;
		}
		ApiClient client = new ApiClient(activity.getApplicationContext());
		try {
			bean = client.fetchChatMoodUser("get_user", String.valueOf(chatEntity
					.getEmotion_id()), String.valueOf(chatEntity.getTid()));
			// Only a "success" status is used. A null bean, any other status or a thrown exception
			// leaves moodUserEntity null, and onPostExecute then does nothing.
			if (bean != null && bean.getStatus().equals("success")) {
				moodUserEntity = bean.getUser();
				if (moodUserEntity != null) {
					moodUserEntity.setMessage_id(chatEntity
							.getMessage_id());
					this.activity.moodUserDao.save(moodUserEntity);
				}
			}
		} catch (final Exception e) {
			// ignored
		}
		return moodUserEntity;
	}

	@Override
	protected final MoodUserEntity doInBackground(
			Object... params) {
		return loadMoodUser();
	}

	@Override
	protected final void onPostExecute(
			MoodUserEntity result) {
		if (result != null) {
			if (this.activity.currentMood != null) {
				this.activity.loadMoodUsers();
				this.activity.moodCommentAdapter.notifyDataSetChanged();
			}
		}
	}
}
