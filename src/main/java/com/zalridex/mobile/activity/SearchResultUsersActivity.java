/*
 * Shows user search results for the keyword and university passed by SearchActivity. onCreate
 * reads both extras and builds the list with its no-result text and item listener. UserSearchTask
 * starts only when a network is available. UserResultHandler and the task both receive this
 * activity. onPause cancels any pending loads in the adapter.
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
import com.zalridex.mobile.adapter.UserListAdapter;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

public class SearchResultUsersActivity extends BmBaseActivity
{
	private LinearLayout contentLayout;
	ListView userList;
	TextView emptyView;
	ArrayList<UserEntity> users;	
	UserListAdapter userAdapter;
	String keyword;
	String university;
	
	Handler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		super.setupLayout(true);
		
		// users starts empty, not null.
		users = new ArrayList<UserEntity>();
		Intent intent = getIntent();
		keyword = intent.getStringExtra("value");	
		university = intent.getStringExtra("university");

		handler = new UserResultHandler(this);
		
		new UserResultClickListener(this);		
		contentLayout = (LinearLayout) this.inflater.inflate(R.layout.page_search_result_user, null);
		addToContent(contentLayout);
		userList = (ListView) contentLayout.findViewById(R.id.search_result_users);
		emptyView = (TextView) contentLayout.findViewById(R.id.tv_search_user_no_result);
		userList.setOnItemClickListener(new UserResultClickListener(this));
		
		if (!CommonUtil.isNetworkAvailable(this))
		{
			Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
		}
		else
		{
			new UserSearchTask(this).execute(new String[0]);
		}
	}
	
	@Override
	protected void onPause()
	{
		// userAdapter is not assigned in onCreate, so it can still be null here if nothing has set
		// it yet.
		if(userAdapter != null)
		{
			userAdapter.cancelPendingLoads();
		}
		super.onPause();
	}
}
