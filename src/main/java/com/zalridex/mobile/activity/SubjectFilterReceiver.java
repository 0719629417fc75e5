package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;

final class SubjectFilterReceiver extends BroadcastReceiver {
	
	final SubjectListActivity owner;
	SubjectFilterReceiver(SubjectListActivity activity){
		owner = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Only broadcasts whose action is "SubjectListActivity" are handled.
		if(!intent.getAction().equals("SubjectListActivity")) {
			return;
		}
		
		owner.title = intent.getExtras().getString("university");
		String intentCity = intent.getExtras().getString("city");
		// A non-empty city takes precedence over the university as the title.
		if(!intentCity.equals("")) {
			owner.title = intentCity;
		}
		
		if(!CommonUtil.isNetworkAvailable(owner)) {
			Toast.makeText(owner, owner.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
		} else {			
			// hasMore is cleared before the list is reset and reloaded; needsRefresh makes the
			// load clear the stored tasks of the previous filter first.
			owner.hasMore = false;
			owner.needsRefresh = 1;
			owner.listView.startLoading();
			SubjectListLoadTask task = new SubjectListLoadTask(owner);
			task.execute(new String[0]);
		}
	}
}
