/*
 * Loads the first timeline page for SinaBindActivity and builds its screen from it. The background
 * step stores the ApiClient response directly in sinaUsers. onPostExecute hides the progress, and
 * if sinaUsers is null it toasts and stops. Otherwise it calls setupViews and loads the avatar
 * from the first entry's user "profile_image_url".
 */
package com.zalridex.mobile.activity;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

final class SinaUserInfoTask extends AsyncTask {
	final SinaBindActivity owner;
	private SinaUserInfoTask(SinaBindActivity activity) {
		owner = activity;
	}

	SinaUserInfoTask(SinaBindActivity activity, byte unused) {
		this(activity);
	}

	private String loadSinaUserInfo() {	
		ApiClient apiClient = new ApiClient(owner.getApplicationContext());
		try {
			// Uses the current pageIndex without advancing it. An exception leaves sinaUsers
			// unchanged, so failure is detected only if sinaUsers is still null.
			owner.sinaUsers = apiClient.fetchWeiboTimeline(owner.sinaBindValue, owner.sinaId, String.valueOf(owner.pageSize), String.valueOf(owner.pageIndex));	
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadSinaUserInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String output = (String)result;
		// onCreate showed the progress before the task started.
		owner.showProgress(false);
		
		if(owner.sinaUsers == null) {
			Toast.makeText(owner, owner.getString(R.string.sina_error_rebind), Toast.LENGTH_SHORT).show();
			return;
		}
		
		owner.setupViews();
		
		String userAvatar = "";
		try {
			userAvatar = ((JSONObject)owner.sinaUsers.get(0)).getJSONObject("user").getString("profile_image_url");
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		ImageLoader imageLoader = new ImageLoader();
		// A non-null return is set directly. On null, the gender placeholder is set here, and
		// SinaAvatarCallback handles whatever the async load later delivers.
		Drawable drawable = imageLoader.loadLargeDrawableAsync(owner.getApplicationContext(), userAvatar, new SinaAvatarCallback(this),owner.sinaId);
		if(drawable == null){
			try {
				String gender = ((JSONObject)owner.sinaUsers.get(0)).getJSONObject("user").getString("gender");
				// Any gender other than "m" selects the female image.
				if(gender.equals("m"))
					owner.avatarIcon.setImageResource(R.drawable.male);
				else
					owner.avatarIcon.setImageResource(R.drawable.female);		
			}catch(JSONException e) {
				e.printStackTrace();
			}	
		}
		else{
			owner.avatarIcon.setImageDrawable(drawable);
		}

		super.onPostExecute(output);
	}
}
