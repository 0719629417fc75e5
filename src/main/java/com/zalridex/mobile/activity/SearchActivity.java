/*
 * Search page where the user types a keyword or taps one in a floating keyword cloud, then picks a
 * university filter and a task or user search type. startSearch opens the matching result activity
 * with value and university extras. onCreate starts LoadKeywordsTask only when a network is
 * available. initViews builds the views and samples the keywords field, so keywords must be set
 * before it runs. registerSearchReceiver and onDestroy share receiverRegistered so the receiver is
 * unregistered only if it was registered.
 */
package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.view.KeywordsFlow;

import java.util.ArrayList;
import java.util.Random;

public class SearchActivity extends BmBaseActivity
{
	KeywordsFlow keywordsFlow;
	EditText keywordInput;
	TextView universityText;
	Button refreshButton;
	RelativeLayout searchLayout;
	ImageView searchIcon;
	RelativeLayout searchButtonLayout;
	RadioGroup typeGroup;
	RadioButton userRadio;
	RadioButton taskRadio;

	String titleText;
	String pendingText;
	String hintText;

	/**
	 * Pool that fillKeywords samples from. It must be non-null whenever initViews or the refresh
	 * button runs.
	 */
	ArrayList<String> keywords;
	
	/**
	 * true sends searches to SearchResultTasksActivity and false to SearchResultUsersActivity. It
	 * starts as true, matching the task radio that initViews checks.
	 */
	boolean isTaskSearch = true;

	// receiver for the "SearchActivity" broadcast action
	boolean receiverRegistered = false;
	BroadcastReceiver searchReceiver = new SearchFinishReceiver(this);

	/**
	 * Draws 10 keywords at random with replacement, so repeats are possible. With 3 keywords, at
	 * least one of them is added 4 or more times. An empty list adds nothing.
	 */
	static void fillKeywords(KeywordsFlow flow, ArrayList<String> keywords)
	{
		if (keywords.size() == 0)
		{
			return;
		}

		Random r = new Random();
		int idx;

		for (int i = 0; i < 10; i++)
		{
			idx = r.nextInt(keywords.size());
			String wd = keywords.get(idx);
			flow.addKeyword(wd);
		}
	}

	private void startSearch()
	{
		String keyword = keywordInput.getText().toString();
		// The keyword is not trimmed, so input made only of spaces passes the empty check below.
		// The university text is trimmed.
		String university = universityText.getText().toString().trim();

		if (keyword.equals(""))
		{
			Toast.makeText(SearchActivity.this, getString(R.string.warn_type_something_to_search), Toast.LENGTH_SHORT).show();
		}
		else
		{
			Intent intent = new Intent();
			if(isTaskSearch)
			{
				intent.setClass(SearchActivity.this, SearchResultTasksActivity.class);				
			}else
			{
				intent.setClass(SearchActivity.this, SearchResultUsersActivity.class);
			}
			// value and university are the extra keys that both result activities read.
			intent.putExtra("value", keyword);
			intent.putExtra("university", university);

			startActivity(intent);
			overridePendingTransition(R.anim.page_right_in, R.anim.page_left_out);
		}
	}

	// Builds the search page: keyword input, keyword cloud, university picker and search type
	static void initViews(SearchActivity activity)
	{
		activity.hintText = activity.getString(R.string.universities_all);
		activity.titleText = activity.hintText;
		activity.searchLayout = (RelativeLayout) activity.inflater.inflate(R.layout.activity_search, null);
		activity.addToContent(activity.searchLayout);
		activity.keywordInput = (EditText) activity.searchLayout.findViewById(R.id.search_edittext);
		activity.keywordInput.setHint(activity.getString(R.string.search_input_tip_task));
		activity.refreshButton = (Button) activity.searchLayout.findViewById(R.id.btnOut);
		activity.refreshButton.setOnClickListener(activity);
		activity.keywordsFlow = (KeywordsFlow) activity.searchLayout.findViewById(R.id.keywordsFlow);
		activity.keywordsFlow.resetDuration();
		activity.keywordsFlow.setOnKeywordClickListener(activity);
		fillKeywords(activity.keywordsFlow, activity.keywords);
		// The first display uses animateOut(1), while a refresh clears the cloud and uses
		// animateOut(2).
		activity.keywordsFlow.animateOut(1);
		activity.searchIcon = (ImageView) activity.searchLayout.findViewById(R.id.search_edit_search_icon);
		activity.searchIcon.setOnClickListener(activity);
		activity.searchButtonLayout = (RelativeLayout) activity.searchLayout.findViewById(R.id.search_layout_schoolfilter);
		activity.universityText = (TextView) activity.searchLayout.findViewById(R.id.search_tv_schoolfilter);
		activity.searchButtonLayout.setOnClickListener(new UniversityClickListener(activity));
		activity.typeGroup = (RadioGroup) activity.searchLayout.findViewById(R.id.layout_tabs_search_menu);
		activity.typeGroup.setFocusable(true);
		activity.userRadio = (RadioButton) activity.searchLayout.findViewById(R.id.layout_tabs_search_left);
		activity.taskRadio = (RadioButton) activity.searchLayout.findViewById(R.id.layout_tabs_search_right);
		// Checking the task radio here keeps the UI in step with the initial isTaskSearch value of
		// true.
		activity.taskRadio.setChecked(true);
		activity.typeGroup.setOnCheckedChangeListener(new SearchTypeChangeListener(activity));
	}

	static void registerSearchReceiver(SearchActivity activity)
	{
		// The flag is set so that onDestroy unregisters only a registered receiver. Unregistering
		// one that was never registered throws IllegalArgumentException.
		activity.receiverRegistered = true;
		IntentFilter filter = new IntentFilter();
		filter.addAction("SearchActivity");
		activity.registerReceiver(activity.searchReceiver, filter);
	}

	@Override
	public void onClick(View v)
	{	
		// refreshButton is a Button, which extends TextView. It must therefore be tested before
		// the instanceof TextView branch, or a refresh would start a search using the button
		// label.
		if (v == refreshButton)
		{
			keywordsFlow.clearKeywords();
			fillKeywords(keywordsFlow, keywords);
			keywordsFlow.animateOut(2);
		}
		else if (v instanceof TextView)
		{
			String keyword = ((TextView) v).getText().toString();
			
			keywordInput.setText(keyword);
			startSearch();
		}
		else if (v == searchIcon)
		{
			startSearch();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		super.setupLayout(true);

		new KeywordClickListener(this);
		 
		// Without a network, only a toast is shown and LoadKeywordsTask is not started.
		if (!CommonUtil.isNetworkAvailable(this))
		{
			Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
		}
		else
		{
			new LoadKeywordsTask(this).execute(new String[0]);
		}
	}
	
	@Override
	protected void onDestroy()
	{
		if (receiverRegistered)
		{
			unregisterReceiver(searchReceiver);
		}
		super.onDestroy();
	}
}
