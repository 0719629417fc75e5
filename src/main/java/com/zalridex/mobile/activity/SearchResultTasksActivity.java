/*
 * Shows task search results for the keyword and university passed by SearchActivity. onCreate
 * reads both extras and sets up an ImageFetcher for task thumbnails. It then builds the list with
 * its empty view and item listener. TaskSearchTask starts only when a network is available.
 * TaskResultHandler and the task both receive this activity.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.TaskListAdapter;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.imgloader.ImageCacheParams;
import com.zalridex.mobile.imgloader.ImageFetcher;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

public class SearchResultTasksActivity extends BmBaseActivity
{
	private LinearLayout contentLayout;
	ListView taskList;
	TextView emptyView;
	ArrayList<TaskEntity> tasks;	
	TaskListAdapter taskAdapter;
	String keyword;
	String university;
	
	Handler handler;
	ImageFetcher imageFetcher;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		super.setupLayout(true);

		// tasks starts empty rather than null, so any reader sees zero entries until results are
		// added.
		tasks = new ArrayList<TaskEntity>();
		Intent intent = getIntent();
		keyword = intent.getStringExtra("value");
		university = intent.getStringExtra("university");

		handler = new TaskResultHandler(this); 
		// Thumbnails are fetched at the task_icon_size dimension, converted to pixels.
		int thumbnailSize = getResources().getDimensionPixelSize(R.dimen.task_icon_size);
		// Uses the same cache name as SettingEditActivity.
		ImageCacheParams cacheParams = new ImageCacheParams(getApplicationContext(), "zalridex_bbm_cache");
		cacheParams.applyDefaults();
		imageFetcher = new ImageFetcher(getApplicationContext(), thumbnailSize);
		// initialize runs before addImageCache, the same order SettingEditActivity uses.
		imageFetcher.initialize();
		imageFetcher.addImageCache(getSupportFragmentManager(), cacheParams);
				
		new TaskResultClickListener(this);
		this.contentLayout = ((LinearLayout) this.inflater.inflate(R.layout.page_search_result_task, null));
		addToContent(this.contentLayout);
		this.taskList = ((ListView) this.contentLayout.findViewById(R.id.list));
		this.taskList.setOnItemClickListener(new TaskResultClickListener(this));
		this.emptyView = ((TextView) this.contentLayout.findViewById(R.id.empty));
		
		// When offline, only a toast is shown and no search task starts.
		if (!CommonUtil.isNetworkAvailable(this))
		{
			Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
		}
		else
		{
			new TaskSearchTask(this).execute(new String[0]);
		}
	}
	
	@Override
	protected void onPause(){
		// Pause and resume are each reported to CommonUtil before the superclass call.
		CommonUtil.markPaused(1);			
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		CommonUtil.markResumed(getApplicationContext(), 0);
		super.onResume();
	}
}
