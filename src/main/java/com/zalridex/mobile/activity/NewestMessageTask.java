package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.MessageEntity;
import com.zalridex.mobile.dao.MessageDao;

import java.util.ArrayList;

/**
 * Queries "newest" with "0", "2", "1", "3" in that order and stops at the first non-empty result.
 * Returns "yes" or "no", never null.
 */
final class NewestMessageTask extends AsyncTask<Object, Object, Object> {
	final TaskActivity activity;

	NewestMessageTask(TaskActivity taskActivity) {
		this.activity = taskActivity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchNewestMessages();
	}

	private String fetchNewestMessages() {
		ApiClient apiClient = new ApiClient(activity.getApplicationContext());
		MessageDao messageDao = new MessageDao(activity.getApplicationContext());

		ArrayList<MessageEntity> newestMessages = null;
		try {
			// A non-empty "0" result counts as new messages but is not saved, unlike the others.
			newestMessages = apiClient.fetchMessages("newest", "0", null);
			if (newestMessages != null && newestMessages.size() > 0) {
				return "yes";
			}
		} catch (Exception e) {
		}

		// Each request has its own try, so a failure moves on to the next one.
		try {
			newestMessages = apiClient.fetchMessages("newest", "2", null);
			if (newestMessages != null && newestMessages.size() > 0) {
				for (int i = 0; i < newestMessages.size(); i++) {
					MessageEntity newestMessage = newestMessages.get(i);
					messageDao.save(newestMessage);
				}
				return "yes";
			}
		} catch (Exception e) {
		}

		try {
			newestMessages = apiClient.fetchMessages("newest", "1", null);
			if (newestMessages != null && newestMessages.size() > 0) {
				for (int i = 0; i < newestMessages.size(); i++) {
					MessageEntity newestMessage = newestMessages.get(i);
					messageDao.save(newestMessage);
				}
				return "yes";
			}
		} catch (Exception e) {
		}

		try {
			newestMessages = apiClient.fetchMessages("newest", "3", null);
			if (newestMessages != null && newestMessages.size() > 0) {
				for (int i = 0; i < newestMessages.size(); i++) {
					MessageEntity newestMessage = newestMessages.get(i);
					messageDao.save(newestMessage);
				}
				return "yes";
			}
		} catch (Exception e) {
		}

		return "no";
	}

	@Override
	protected final void onPostExecute(Object obj) {
		String newestMessage = (String) obj;
		// "yes" only sets the message icon. No list is reloaded here.
		if (newestMessage.equals("yes")) {
			activity.iconToggled = true;
			activity.refreshOptionsMenu();
		}
	}
}
