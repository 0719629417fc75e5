/*
 * Loads one more weibo timeline page for SinaBindActivity. The background step advances pageIndex
 * and stores the response in pendingUsers. The UI step appends each entry to sinaUsers, then
 * either reports that nothing is left or refreshes the adapter, hiding the loading footer in every
 * case. A null pendingUsers marks a failed request.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;

import org.json.JSONException;

final class SinaStatusLoadTask extends AsyncTask {
	final SinaBindActivity owner;
	private SinaStatusLoadTask(SinaBindActivity activity) {
		owner = activity;
	}

	/**
	 * The byte argument is ignored; SinaStatusLoadRunnable uses this constructor.
	 */
	SinaStatusLoadTask(SinaBindActivity activity, byte unused) {
		this(activity);
	}

	private String loadSinaStatus() {
		ApiClient apiClient = new ApiClient(owner.getApplicationContext());
		try {
			// pageIndex advances before the request and is rolled back if the request fails.
			owner.pageIndex++;
			// For example, pageSize 20 and pageIndex 1 before this call request page 2 with 20
			// entries.
			owner.pendingUsers = apiClient.fetchWeiboTimeline(owner.sinaBindValue, owner.sinaId, String.valueOf(owner.pageSize), String.valueOf(owner.pageIndex));	
		} catch(Exception e) {
			owner.pageIndex--;
			owner.pendingUsers = null;
			e.printStackTrace();
		}
		
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadSinaStatus();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String output = (String)result;
		
		if(owner.pendingUsers != null) {
			for(int i=0;i<owner.pendingUsers.length();i++) {
				try {
					// An entry that throws JSONException is skipped, and the loop continues with
					// the rest.
					owner.sinaUsers.put(owner.pendingUsers.get(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			// An empty page also hides footerText, unlike the other branches.
			if(owner.pendingUsers.length() == 0) {
				owner.footerText.setVisibility(View.GONE);
				owner.footerLayout.setVisibility(View.GONE);
				Toast.makeText(owner, owner.getString(R.string.no_more), Toast.LENGTH_SHORT).show();
			} else {
				owner.sinaAdapter.notifyDataSetChanged();
				
				owner.footerText.setVisibility(View.VISIBLE);
				owner.footerLayout.setVisibility(View.GONE);
			}
			
			super.onPostExecute(output);
		} else {
			// A null result shows a toast and returns the footer text so the page can be requested again.
			Toast.makeText(owner, owner.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
			owner.footerText.setVisibility(View.VISIBLE);
			owner.footerLayout.setVisibility(View.GONE);
		}
	}
}
