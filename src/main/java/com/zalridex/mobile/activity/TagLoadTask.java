/*
 * Fills GroupFindActivity's tag list off the UI thread. loadTags reads cached tags from tagDao
 * with the clause realm=1; when the activity's list is still empty, it replaces them with tags
 * fetched from the server and saves each one to tagDao. onPostExecute appends the result to
 * activity.tags, notifies tagAdapter and hides the progress shown by the constructor.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TagEntity;

import java.util.ArrayList;

final class TagLoadTask extends AsyncTask<Object, Integer, Object> {

	final GroupFindActivity activity;

	public TagLoadTask(final GroupFindActivity finder) {
		activity = finder;
		activity.showProgress(true);
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		return loadTags();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		// A null result only hides the progress.
		@SuppressWarnings("unchecked")
		ArrayList<TagEntity> tags = (ArrayList<TagEntity>) result;
		if (tags == null) {
			activity.showProgress(false);
			return;
		}
		activity.tags.addAll(tags);
		activity.tagAdapter.notifyDataSetChanged();
		activity.showProgress(false);
	}

	@SuppressWarnings("unchecked")
	private ArrayList<TagEntity> loadTags() {
		ApiClient apiClient = new ApiClient(activity.getApplicationContext());
		ArrayList<TagEntity> tags = null;
		try {
			String where = "realm" + "=1";
			tags = activity.tagDao.queryTags(where);
			// nothing shown yet: fetch the tags from the server and cache each one
			if (activity.tags.size() == 0) {
				tags = apiClient.fetchTagsByName("get_tags");
				for (int i = 0; i < tags.size(); i++) {
					TagEntity tag = tags.get(i);
					activity.tagDao.saveTag(tag);
				}
			}
		} catch (Exception e) {
		}
		// An exception keeps the last assignment: null when the cache query throws, the cached
		// tags when the fetch throws, the fetched tags when a save throws.
		return tags;
	}

}
