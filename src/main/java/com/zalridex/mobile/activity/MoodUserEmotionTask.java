package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.MoodUserBean;
import com.zalridex.mobile.api.entity.MoodUserEntity;

/**
 * Asks the server for one poster's emotion and replaces that poster's entry in moodUsers.
 */
final class MoodUserEmotionTask extends AsyncTask<Object, Object, Object> {
	final TaskActivity activity;
	private final MoodUserEntity user;

	MoodUserEmotionTask(TaskActivity taskActivity, MoodUserEntity moodUserEntity) {
		this.activity = taskActivity;
		this.user = moodUserEntity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchAskUser();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		MoodUserBean result = (MoodUserBean) obj;
		// The adapter is notified for every outcome, so background changes to moodUsers get shown.
		activity.moodCommentAdapter.notifyDataSetChanged();
		if (result != null) {
			String status = result.getStatus();
			// "success" returns silently. An "error" with "no users." shows a toast. Any other
			// status shows nothing.
			if (status == null || !status.equals("success")) {
				if (status != null && status.equals("error")) {
					String error = result.getError();
					if (error != null && error.equals("no users.")) {
						Toast.makeText(activity, activity.getString(R.string.no_comments), Toast.LENGTH_SHORT).show();
					}
				}
				return;
			}
			return;
		}
		// A null result means the request threw before returning.
		Toast.makeText(activity, activity.getString(R.string.system_error), Toast.LENGTH_SHORT).show();
	}

	private MoodUserBean fetchAskUser() {
		ApiClient apiClient = new ApiClient(activity.getApplicationContext());
		MoodUserBean moodUserBean = null;
		try {
			moodUserBean = apiClient.fetchMoodUser("ask_user", String.valueOf(activity.currentMood.getTid()),
					String.valueOf(user.getPoster_id()));
			MoodUserEntity moodUserEntity = moodUserBean.getEmotion();
			for (int i = 0; i < activity.moodUsers.size(); i++) {
				MoodUserEntity moodUser2 = activity.moodUsers.get(i);
				// Entries are matched by poster_id, and only the first match is replaced.
				if (user.getPoster_id() == moodUser2.getPoster_id()) {
					// A returned emotion replaces both the list entry and the stored row.
					if (moodUserEntity != null) {
						activity.moodUsers.set(i, moodUserEntity);
						activity.moodUserDao.deleteByPoster(user.getPoster_id());
						activity.moodUserDao.save(moodUserEntity);
						break;
					}
					// Without a returned emotion, the original user stays in the list with
					// refreshing set to 0.
					user.setRefreshing(0);
					activity.moodUsers.set(i, user);
					break;
				}
			}
		} catch (Exception e) {
		}
		return moodUserBean;
	}
}
