/*
 * Loads the next page of friends for the activity behind a ScrollLoadListener. doInBackground asks
 * ApiClient for one page, and onPostExecute rebuilds the activity's friends list from friendDao,
 * refreshes the adapter and hides the footer. A page with fewer than 100 entries yields "END"; a
 * full page yields "success".
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.FriendEntity;

import java.util.ArrayList;

final class FriendPageLoadTask extends AsyncTask {
	
	final ScrollLoadListener owner;
	FriendPageLoadTask(ScrollLoadListener observer) {
		this.owner = observer;
	}

	private String getMoreFriends() {
		String result = "END";
		try{
			// The page number is one more than the number of full pages already shown. For
			// example, 250 friends give 250/100+1 = 3, requested as the range "3-3".
			int pageSize = (owner.activity.friends.size() / 100) + 1;
			ArrayList<FriendEntity> friendList = (new ApiClient(owner.activity.getApplicationContext())).fetchFriends("all", "friend", String.valueOf(pageSize) + "-" + String.valueOf(pageSize));
			if(friendList.size() < 100){
				result = "END";
			}
			else{
				result = "success";
			}
		} catch(Exception e) {
			
		}
		// An exception leaves result at its initial "END".
		return result;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return getMoreFriends();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String output = (String)result;
		
		// Both branches refill friends from friendDao; only "END" first marks the list dirty,
		// so ScrollLoadListener loads no further page.
		if(output.equals("END")) {
			owner.activity.markDirty();
		 	// The fetched friendList is not used here; the displayed rows come only from this
		 	// local friendDao query.
		 	ArrayList<FriendEntity> friendList = owner.activity.friendDao.queryFriends("my_id='"+ owner.activity.userId +"' and type='friends'");
			
			owner.activity.friends.clear();
			owner.activity.friends.addAll(friendList);
			owner.activity.friendAdapter.notifyDataSetChanged();
		} else {
			ArrayList<FriendEntity> friendList = owner.activity.friendDao.queryFriends("my_id='"+ owner.activity.userId +"' and type='friends'");
			
			owner.activity.friends.clear();
			owner.activity.friends.addAll(friendList);
			owner.activity.friendAdapter.notifyDataSetChanged();
		}
		
		owner.activity.footerView.setVisibility(View.GONE);

		super.onPostExecute(result);
	}
}
