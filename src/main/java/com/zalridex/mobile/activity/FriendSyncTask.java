/*
 * Requests the first friends page ("1-1") through ApiClient in the background, ignoring both the
 * return value and any exception. On the UI thread it then appends the friends that friendDao
 * holds for the user to SettingInputActivity's list. The adapter and footer are touched only when
 * that query returns rows.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.FriendEntity;

import java.util.ArrayList;

final class FriendSyncTask extends AsyncTask {
	
	final SettingInputActivity owner;
	FriendSyncTask(SettingInputActivity settingInputActivity) {
		owner = settingInputActivity;
	}

	private String syncFriendsInBackground() {
		try{
			(new ApiClient(owner.getApplicationContext())).fetchFriends("all", "friend", "1-1");
		} catch(Exception e) {
			
		} 
		
		// Always null, so onPostExecute hands null to super.
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return syncFriendsInBackground();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String output = (String)result;
		
		ArrayList<FriendEntity> friendList = owner.friendDao.queryFriends("my_id='"+ owner.userId +"' and type='friends'");
		if(friendList != null && friendList.size() > 0) {
			owner.friends.addAll(friendList);
			owner.friendAdapter.notifyDataSetChanged();
			owner.footerView.setVisibility(View.GONE);
		}

		super.onPostExecute(output);
	}
}
