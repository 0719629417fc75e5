package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.MoodEntity;

/**
 * Fetches the mood with moodId from the server, caches it in moodDao and shows it at the top of
 * the chat.
 */
final class ChatMoodLoadTask extends AsyncTask<Object, Object, Object> {
	final ChatActivity activity;

	ChatMoodLoadTask(ChatActivity activity) {
		this.activity = activity;
	}

	private MoodEntity fetchMood() {
		ApiClient apiclient = new ApiClient(activity.getApplicationContext());
		MoodEntity moodentity = null;
		try {
			moodentity = apiclient.fetchMood("get_emotion", String.valueOf(activity.moodId));
			if (moodentity != null)
				activity.moodDao.save(moodentity);
		} catch (Exception exception) {
		}
		// A failed request or parse leaves null, which shows the error toast.
		return moodentity;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		return fetchMood();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		MoodEntity moodentity = (MoodEntity) obj;
		activity.showProgress(false);
		if (moodentity != null) {
			activity.mood = moodentity;
			activity.showMood();
		} else {
			Toast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
		}
	}
}
