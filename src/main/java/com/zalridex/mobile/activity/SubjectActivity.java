/*
 * Shows a list of subjects beneath a header built from three strings stored in the "account"
 * preferences. The list starts with one fixed entry, the header image loads asynchronously through
 * ImageLoader, and SubjectLoadTask starts once the list is set up. Tapping the header opens
 * SubjectListActivity only when subject_type is non-empty. Item position 1 opens
 * AlarmMainActivity.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.SubjectListAdapter;
import com.zalridex.mobile.alarm.AlarmMainActivity;
import com.zalridex.mobile.api.entity.SubjectEntity;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ImageLoader;
import com.zalridex.mobile.view.PullListView;

import java.util.ArrayList;

public class SubjectActivity extends BmBaseActivity implements AdapterView.OnItemClickListener {
	private PullListView subjectListView;
	private SubjectListAdapter subjectAdapter;
	private RelativeLayout headerLayout;
	private RelativeLayout subjectLayout;
	private TextView subjectText;
	ImageView subjectIcon;
	
	private ImageLoader subjectImageLoader;
	private ArrayList<SubjectEntity> subjects = new ArrayList<SubjectEntity>();
	SharedPreferences prefs;
	String subjectType, subjectTitle, subjectImageUrl;
	
	/**
	 * Needs subjectText, subjectLayout and subjectImageLoader already set, so onCreate calls it
	 * only after inflating the header. An empty image pref is still passed through getFullUrl.
	 */
	final void initSubjectView() {
		subjectText.setText(subjectTitle);

		String subjectUrl = CommonUtil.getFullUrl(subjectImageUrl);
		subjectImageLoader.loadDrawableAsync(this.getApplicationContext(), subjectUrl, new SubjectImageCallback(this));
		subjectLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if (v == subjectLayout) {
			// subject_type defaults to "" when the pref is missing, which makes the header tap do
			// nothing.
			if (!subjectType.equals("")) {
				Intent intent = new Intent(SubjectActivity.this, SubjectListActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		super.setupLayout(true);
		subjectImageLoader = new ImageLoader();
		prefs = getSharedPreferences("account", 0);

		subjectType = prefs.getString("subject_type", "");
		subjectTitle = prefs.getString("subject_text", "");
		subjectImageUrl = prefs.getString("subject_img", "");
		
		// A fixed first entry with the comment_receive text is added before the adapter is built.
		SubjectEntity e = new SubjectEntity();
		e.setIcon(R.drawable.icon_in);
		e.setCon(getString(R.string.comment_receive));
		subjects.add(e);
		
		disableBackHandling();
		
		headerLayout = (RelativeLayout) inflater.inflate(R.layout.subject, null);
		addToContent(headerLayout);

		subjectListView = (PullListView) headerLayout.findViewById(R.id.subject_list);
		subjectAdapter = new SubjectListAdapter(SubjectActivity.this, subjects);

		RelativeLayout headerView = (RelativeLayout) inflater.inflate(R.layout.subject_header, null);
		subjectIcon = (ImageView) headerView.findViewById(R.id.subject_icon);
		subjectLayout = (RelativeLayout) headerView.findViewById(R.id.subject_layout);
		subjectText = (TextView) headerView.findViewById(R.id.subject_text);
		
		// The header is added before bindAdapter, and initSubjectView runs only after the header
		// views are found.
		subjectListView.addHeader(headerView);
		initSubjectView();
		subjectListView.bindAdapter(subjectAdapter);
		subjectListView.setOnItemClickListener(this);
		new SubjectLoadTask(this).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View headerView, int pos, long id) {
		// Position 0 does nothing, 1 opens AlarmMainActivity, and any other position is ignored.
		switch (pos) {
		case 0:
			break;
		case 1:
			final Intent alarmIntent = new Intent(this, AlarmMainActivity.class);
			startActivity(alarmIntent);
			break;
		}
	}
}
