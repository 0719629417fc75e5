/*
 * When the list view reports a finished scroll, it clears hasMore and starts SubjectListLoadTask
 * if the network is up; otherwise it toasts.
 */
package com.zalridex.mobile.activity;

import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.view.ScrollFinishedListener;

final class SubjectRetryCallback implements ScrollFinishedListener {
	
	final SubjectListActivity owner;
	SubjectRetryCallback(SubjectListActivity activity){
		owner = activity;
	}

	@Override
	public final void onScrollFinished() {
		// 初始化任务列表
		if(CommonUtil.isNetworkAvailable(owner)) {        	
			// Cleared first, so SubjectItemClickListener refuses taps while the list reloads.
			owner.hasMore = false;   			
			SubjectListLoadTask task = new SubjectListLoadTask(owner);
			task.execute(new String[0]);
		} else {
			Toast.makeText(owner, owner.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
		}
	}

}
