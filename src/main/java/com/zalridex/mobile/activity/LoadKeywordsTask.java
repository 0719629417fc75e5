package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TagEntity;

import java.util.ArrayList;

/**
 * Loads the hot keywords (the names of the server's tags) into activity.keywords, then builds the
 * search page, whose keyword cloud shows them. Without an answer the cloud stays empty.
 */
final class LoadKeywordsTask extends AsyncTask<String, Integer, ArrayList<String>> {

	final SearchActivity activity;

	LoadKeywordsTask(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final ArrayList<String> doInBackground(String... params) {
		ArrayList<String> words = new ArrayList<String>();
		try {
			ArrayList<TagEntity> tags = new ApiClient(activity.getApplicationContext()).fetchTagsByName("get_tags");
			if (tags != null) {
				for (TagEntity tag : tags) {
					words.add(tag.getName());
				}
			}
		} catch (Exception e) {
		}
		return words;
	}

	@Override
	protected final void onPostExecute(ArrayList<String> words) {
		activity.keywords = words;
		SearchActivity.initViews(activity);
	}
}
