/*
 * Shows the tasks of one subject in a pull list with a subject header and a tap-to-load footer.
 * onCreate reads the subject id, text and image from the "account" preferences and fills the
 * shared tasks list from rows stored locally for that subject. It then builds the action bar, the
 * header, the footer and the listeners around a TaskListAdapter that reads that same list. With a
 * network and a stored subject id it starts SubjectListLoadTask; in quick mode with no subject id
 * it starts SubjectInfoTask. The list, the paging fields and the flags are package-visible so the
 * helper listeners and tasks, each built with this activity, can read and change them.
 */
package com.zalridex.mobile.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.TaskListAdapter;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.dao.TaskSubjectDao;
import com.zalridex.mobile.imgloader.ImageCache;
import com.zalridex.mobile.imgloader.ImageFetcher;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ImageLoader;
import com.zalridex.mobile.view.PullListView;

import java.util.ArrayList;
import java.util.Collections;

public class SubjectListActivity extends BmBaseActivity{
	private UserEntity user;
	String title;
	private String defaultTitle;
	
	private ImageFetcher imageFetcher;
	private ImageLoader bitmapLoader;
	
	private RelativeLayout listContainer;
	private LinearLayout universityButton;
	PullListView listView;
	
	// loading more
    View footerView;
    LinearLayout footerContent;
    TextView footerText;
    
	// action button
	private TextView moreButton;
	private AlertDialog moreDialog;
	private String university;
	ImageView headerIcon;
	private RelativeLayout headerLayout;
	private ImageView headerArrow;
	private TextView headerText;
	
	TaskListAdapter adapter;
	TaskSubjectDao subjectTaskDao;
	SharedPreferences preferences;
	
	int subjectActivityId;
	String subjectType;
	String subjectText;
	String subjectImage;
	
	ArrayList<TaskEntity> tasks = new ArrayList<TaskEntity>();
	
	/**
	 * When this holds 1, onResume replaces the tasks with the stored rows for the subject and
	 * sorts them again.
	 */
	int needsRefresh = 0;
	
	/*** load more properties ***/
	boolean hasMore = true;
	/**
	 * Static, so one value is shared by every instance of the activity.
	 */
	static int pageSize = 2;
	int pageIndex = 1;
	/**
	 * Ensures the receiver is registered at most once, and lets onDestroy unregister only when a
	 * registration happened.
	 */
	private boolean receiverRegistered = false;
	boolean dataLoaded = false;
	/**
	 * Read from the "sb_quick" extra. A value of 1 skips the custom action bar buttons, changes
	 * the back animation and is passed on to the adapter.
	 */
	int quickMode = 0;
	
	// for filter properties
	private BroadcastReceiver receiver = new SubjectFilterReceiver(this);

    /**
     * Sorts the given task list in place.
     * 
     * @param tasks
     */
    void sortTasks(ArrayList<TaskEntity> tasks) {
        // Sorts in place, so the adapter, which holds this same list, only needs
        // notifyDataSetChanged afterwards.
        Collections.sort(tasks, new TaskOrderComparator(this));
    }

	/**
	 * The text is set at once, while the icon arrives later through SubjectIconCallback.
	 * headerText and bitmapLoader must already be set, so onCreate calls this only after the
	 * header views are found.
	 */
	final void showSubjectHeader() {
		headerText.setText(subjectText);
		
		String url = CommonUtil.getFullUrl(subjectImage);
		bitmapLoader.loadDrawableAsync(getApplicationContext(), url, new SubjectIconCallback(this));
	}

	/**
	 * A fetched task with a non-zero status marks the data as loaded, so paging goes on from the
	 * cached pages (SubjectPageCountRunnable).
	 */
	final void onActiveTaskFound() {
		dataLoaded = true;
	}
	
    @Override
    public void onClick(View v) {
    	if (v == moreButton) {
			// The dialog is built on the first tap and reused on later taps.
			if (moreDialog == null) {
				CharSequence[] items = { getString(R.string.task_bbm_text),
						getString(R.string.task_bbm_voice) };
				moreDialog = new AlertDialog.Builder(this)
						.setItems(items, new ReleaseDialogListener(this)).create();
				moreDialog.setCanceledOnTouchOutside(true);
			}
			moreDialog.show();
		} else if (v == universityButton) {
			// The button does nothing unless the user has a non-empty university.
			if (university != null && !university.equals("")) {
				// The filter action matches the "source" extra sent to CityListActivity, so a
				// broadcast with that action comes back to this activity's receiver.
				if (!receiverRegistered) {
					receiverRegistered = true;
					IntentFilter filter = new IntentFilter();
					filter.addAction("SubjectListActivity");
					registerReceiver(receiver, filter);
				}

				Intent i = new Intent(SubjectListActivity.this,
						CityListActivity.class);
				i.putExtra("source",
						"SubjectListActivity");
				i.putExtra("my_university", university);
				startActivity(i);
				overridePendingTransition(R.anim.push_up_in,
						R.anim.hold);
			}
		}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setupLayout(true);

        // 图片下载
        bitmapLoader = new ImageLoader();
        // 获取当前用户
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
        	// Without extras, or without the key, quickMode stays 0.
        	quickMode = extras.getInt("sb_quick", 0);
        }
        user = CommonUtil.getCurrentUser(this);
        if (user != null) {
			university = user.getUniversity();
		}
        
        preferences = getSharedPreferences("account", MODE_PRIVATE);
        // A value of -1 means no subject is stored. It decides whether the header is filled and
        // which load task starts.
        subjectActivityId = preferences.getInt("subject_activity", -1);
        subjectType = preferences.getString("subject_type", "");
        subjectText = preferences.getString("subject_text", "");
        subjectImage = preferences.getString("subject_img", "");
        
        defaultTitle = getString(R.string.universities_all);
        title = defaultTitle;
        
        subjectTaskDao = new TaskSubjectDao(SubjectListActivity.this);
        
        // 如果存在话题ID，并且存在相关的任务信息，则自动显示相关的任务信息
        String condition = "activity='" + subjectActivityId + "'";
        ArrayList<TaskEntity> temp = subjectTaskDao.queryTasks(condition, null);
        if(temp.size() > 0) {
        	tasks.addAll(temp);
        }

        int size = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		ImageCache imageCache = new ImageCache(getApplicationContext(), "zalridex_bbm_cache");
		// The cache is initialized before the fetcher registers it, and the adapter then loads
		// thumbnails through this fetcher.
		imageCache.initialize();
		imageFetcher = new ImageFetcher(getApplicationContext(), size);
		imageFetcher.initialize();
		imageFetcher.addImageCache(getSupportFragmentManager(), imageCache);

        new SubjectBackClickListener(this);

		//put actionbar background here
		if(quickMode != 1) {
			getSupportActionBar().setCustomView(R.layout.actionbar_subject);
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			universityButton = (LinearLayout) findViewById(R.id.actionbar_university);
			universityButton.setBackgroundResource(R.drawable.title_btn_bg);
			universityButton.setOnClickListener(this);			
		}

		// Relies on the custom view set just above under the same condition.
		if(quickMode != 1) {
            moreButton = new TextView(this, null, 0, R.style.SquareWord_Dark);
	        moreButton.setOnClickListener(this);
	        moreButton.setBackgroundResource(R.drawable.icon_feed4);
	        moreButton.setText(R.string.action_more);
	        ((ViewGroup) getSupportActionBar().getCustomView()).addView(moreButton);
        }

        listContainer = (RelativeLayout) inflater.inflate(R.layout.activity_subject_list, null);
        addToContent(listContainer);
        
        listView = (PullListView) listContainer.findViewById(R.id.list_subject_list);
        adapter = new TaskListAdapter(SubjectListActivity.this, tasks, imageFetcher, quickMode);
        
        RelativeLayout headerContainer = (RelativeLayout) inflater.inflate(R.layout.header_subject, null);
        headerIcon = (ImageView) headerContainer.findViewById(R.id.subject_header_icon);
        headerLayout = (RelativeLayout) headerContainer.findViewById(R.id.subject_header_layout);
        headerText = (TextView) headerContainer.findViewById(R.id.subject_header_text);
        headerArrow = (ImageView) headerContainer.findViewById(R.id.subject_header_arrow);
        // The header is added before the adapter is bound at the bindAdapter call.
        listView.addHeader(headerContainer);
        if(subjectActivityId != -1) {
        	showSubjectHeader();
        }
        // The arrow is hidden whether or not a subject is shown.
        headerArrow.setVisibility(View.GONE);
        
        RelativeLayout tasksFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.list_footview, null);
        footerText = (TextView) tasksFooterView.findViewById(R.id.loading_text);
        footerContent = (LinearLayout) tasksFooterView.findViewById(R.id.loadingLayout);
        footerView = tasksFooterView.findViewById(R.id.list_footview_divider);

        // 增加底部的加载更多栏
        listView.addFooterView(tasksFooterView);
        tasksFooterView.setOnClickListener(new SubjectRefreshClickListener(this));
        
        listView.bindAdapter(adapter);

        listView.setOnItemClickListener(new SubjectItemClickListener(this));
        
        listView.setOnPullListener(new SubjectRetryCallback(this));

        // 如果存在网络，则显示相关的内容信息
		if (!CommonUtil.isNetworkAvailable(SubjectListActivity.this)) {
			Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_SHORT).show();
		} else {
			listView.startLoading();
		}
		
		// The two start conditions below test subjectActivityId in opposite ways, so at most one
		// of these tasks starts.
		if(subjectActivityId == -1 && quickMode == 1) {
			new SubjectInfoTask(this).execute(new String[]{});
		}
		if(CommonUtil.isNetworkAvailable(this) && subjectActivityId != -1) {
			new SubjectListLoadTask(this).execute(new String[]{});
		}
    }

	@Override
	protected void onDestroy() {
		// A receiver registered by a university-button tap is released here.
		if (receiverRegistered) {
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press finishes, and repeats are ignored. The exit animation depends
		// on quickMode. The method returns false for every key, including after finishing.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			super.finish();
			if(quickMode == 1) {
				overridePendingTransition(R.anim.hold, R.anim.push_down_out);
			} else {
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		}
		return false;
	}

    @Override
    protected void onPause() {
        CommonUtil.markPaused(1);
        super.onPause();
    }

    @Override
    protected void onResume() {
        CommonUtil.markResumed(getApplicationContext(), 0);

        // The reload uses the same condition as onCreate, clearing the list first so rows are not
        // duplicated.
        if (needsRefresh == 1) {
            String condition = "activity='" + subjectActivityId + "'";
            ArrayList<TaskEntity> taskList = subjectTaskDao.queryTasks(condition, null);
            tasks.clear();
            tasks.addAll(taskList);
            sortTasks(tasks);
            adapter.notifyDataSetChanged();
        }

        super.onResume();
    }
}
