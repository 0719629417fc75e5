/*
 * Shows the tasks of one group in a pull-to-refresh list, with an ad banner as the list header and
 * a load footer. onCreate takes the group id, name, user id and university from the intent extras
 * and maps the id to a group type. It then sets up the image fetcher, the list and the listeners,
 * registers a receiver for task-release and group-action broadcasts, and starts GroupTasksLoadTask
 * for page 1. The options menu offers follow or unfollow for positive group ids plus group info.
 * toggleMembership flips membership in the local tables, saves the group, rebuilds the menu,
 * broadcasts the change and starts GroupActionTask. loadCachedTasks refills the shared tasks list,
 * which the adapter reads, from the stored rows.
 */
package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.immob.sdk.ImmobView;
import cn.immob.sdk.LMAdListener;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.TaskListAdapter;
import com.zalridex.mobile.api.entity.GroupEntity;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.dao.GroupDao;
import com.zalridex.mobile.dao.GroupUserDao;
import com.zalridex.mobile.dao.TaskDao;
import com.zalridex.mobile.imgloader.ImageCache;
import com.zalridex.mobile.imgloader.ImageFetcher;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.view.PullToRefreshListView;

import java.util.ArrayList;

public class TaskListActivity extends BmBaseActivity implements LMAdListener, ActionBarSherlock.OnOptionsItemSelectedListener{
	private RelativeLayout listContainer;
	PullToRefreshListView pullListView;
	private ListView listView;
	View emptyFooter;
	LinearLayout footerContent;
	private LinearLayout releaseButton;
	private ImmobView adView;
	
	TaskListAdapter taskAdapter;
	
	int groupId;
	private String groupName;
	TaskDao taskDao;
	GroupDao groupDao;
	private GroupUserDao memberDao;
	GroupEntity group;
	private int currentUserId;
	UserEntity currentUser;
	private String title;
	
	String groupType;
	
	// for user-tasks
	int userId;
	String university;
	
	ArrayList<TaskEntity> tasks = new ArrayList<TaskEntity>();
	int pageIndex = 1;
	
	/**
	 * The indices follow onCreate's mapping: id 0 is index 0, -1 is 1, -2 is 2 and any positive id
	 * is 3.
	 */
	private String[] groupTypes = new String[]{"bbm", "feeds", "university", "pi"};

	private BroadcastReceiver receiver = new GroupActionReceiver(this);
	
	/**
	 * onMenuItemSelected passes 1 when the user is a member (unfollow) and 0 otherwise. The local
	 * state and toast change before the server call runs.
	 */
	private void toggleMembership(int type) {
        if (group.getIs_member() == 1) {
            group.setIs_member(0);
            GroupUserDao.deleteMembership(groupId, currentUserId);
            Toast.makeText(this, getString(R.string.group_unfollow_success), Toast.LENGTH_SHORT).show();
        } else {
            group.setIs_member(1);
            memberDao.add(groupId, currentUserId);
            Toast.makeText(this, getString(R.string.group_follow_success), Toast.LENGTH_SHORT).show();
        }
        groupDao.save(group);
        refreshOptionsMenu();

        // notify receivers of the membership change
        Intent iTemp = new Intent();
        // The action "broad_group_action_atqt" is also in this activity's own filter, so its
        // receiver gets this broadcast too.
        iTemp.putExtra("type", type);
        iTemp.setAction("broad_group_action_atqt");
        TaskListActivity.this.sendBroadcast(iTemp);

        new GroupActionTask(this, type).execute(new String[]{});
    }

    // Reloads the group's tasks from the local database; quotes in the university are escaped for SQL
    void loadCachedTasks() {
        ArrayList<TaskEntity> list;
        // University groups also filter on poster_university. String.valueOf turns a null
        // university into the text "null" rather than throwing.
        if (groupType.equals("university")) {
            String sql = "select * from tbl_task where group_id='" + groupId + "' and poster_university='"
                    + String.valueOf(university).replace("'", "''") + "' order by _order desc";
            list = taskDao.rawQueryTasks(sql);
        } else {
            String sql = "select * from tbl_task where group_id='" + groupId + "' order by _order desc";
            list = taskDao.rawQueryTasks(sql);
        }
        // An empty query leaves the current list as it is instead of clearing it.
        if (list.size() > 0) {
            tasks.clear();
            tasks.addAll(list);
            taskAdapter.notifyDataSetChanged();
        }
        // The footer stays hidden while there is nothing to list.
        if (tasks.size() == 0) {
            emptyFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Lets helper classes that hold the activity trigger a reload from the database.
     */
    static void refreshTaskList(TaskListActivity activity) {
        activity.loadCachedTasks();
    }

	@Override
	public void onAdReceived(ImmobView arg0) {
        // 展示广告
        if (adView != null) {
            adView.display();
        }
    }

	@Override
	public void onClick(View v) {
		if (v.getId() == releaseButton.getId()) {
			// For positive group ids, posting needs local membership. Id 0 skips the check.
			if (groupId > 0 && !memberDao.isMember(groupId, currentUserId)) {
				Toast.makeText(this, getString(R.string.tasklist_add_please), Toast.LENGTH_SHORT).show();
				return;
			}
			
			Intent intent = new Intent(TaskListActivity.this, TaskReleaseActivity.class);
			intent.putExtra("group_id", groupId);
			intent.putExtra("group_name", groupName);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
		
		// Runs for every click except the early return above.
		super.onClick(v);
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
		super.setupLayout(true);

        Bundle extras = getIntent().getExtras();

		// A missing "group_id" key yields 0, which maps to the first group type.
		groupId = extras.getInt("group_id");
        groupName = extras.getString("group_name");
		//for user tasks
		userId = extras.getInt("user_id", -1);
		university = extras.getString("university");
		
        taskDao = new TaskDao(getApplicationContext());
        groupDao = new GroupDao(getApplicationContext());
        memberDao = new GroupUserDao(getApplicationContext());
		group = groupDao.findByGroupId(groupId);
        currentUserId = CommonUtil.getUserId(getApplicationContext());
        currentUser = CommonUtil.getCurrentUser(getApplicationContext());
		
		// An id below -2 matches no branch and leaves groupType unset.
		if (groupId == 0) {
			groupType = groupTypes[0];
		} else if (groupId == -1) {
			groupType = groupTypes[1];
		} else if (groupId == -2) {
			groupType = groupTypes[2];
		} else if (groupId > 0) {
			groupType = groupTypes[3];
		}

        int size = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		ImageCache imageCache = new ImageCache(getApplicationContext(), "zalridex_bbm_cache");
		imageCache.initialize();
		imageLoader = new ImageFetcher(getApplicationContext(), size);
		imageLoader.initialize();
		imageLoader.addImageCache(getSupportFragmentManager(), imageCache);

        enableHomeUp();
        title = groupName;
        setActionBarTitle(title);

        listContainer = (RelativeLayout) inflater.inflate(R.layout.activity_tasklist, null);
        addToContent(listContainer);

        releaseButton = (LinearLayout) listContainer.findViewById(R.id.action_btn_release);
        // The feeds and university lists (negative ids) have no release button.
        if (groupId < 0) {
            releaseButton.setVisibility(View.GONE);
        } else {
            releaseButton.setVisibility(View.VISIBLE);
            releaseButton.setOnClickListener(this);
        }

        pullListView = (PullToRefreshListView) listContainer.findViewById(R.id.tasklist_list);
        listView = pullListView.getRefreshableView();
        emptyFooter = inflater.inflate(R.layout.load_footer, null);
        listView.addFooterView(emptyFooter);
        footerContent = (LinearLayout) emptyFooter.findViewById(R.id.loading_list_view);
        // The footer is attached hidden, and loadCachedTasks keeps it hidden while the list is
        // empty.
        emptyFooter.setVisibility(View.GONE);

        // Immob banner ad as list header
        adView = new ImmobView(this, "YOUR_IMMOB_AD_UNIT_ID");
        FrameLayout.LayoutParams adMatchParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adMatchParams.gravity = Gravity.CENTER;
        // 初始化 ad view
        adView.setAdListener(this);
        LinearLayout relArs = new LinearLayout(this);
        relArs.addView(adView, adMatchParams);
        String pattern = "...lmView.isAdReady() is " + adView.isAdReady();
        // The ad banner becomes the first list row, above all tasks.
        listView.addHeaderView(relArs);

		taskAdapter = new TaskListAdapter(TaskListActivity.this, tasks, imageLoader, 0);
		listView.setAdapter(taskAdapter);
		
		pullListView.setOnRefreshListener(new TaskListRefreshListener(this));

		pullListView.setOnLoadMoreListener(new TaskListLoadMoreListener(this));

        listView.setOnItemClickListener(new GroupTaskClickListener(this));
		
		// A group not stored locally is fetched by GroupInfoTask.
		if(group == null) {
			new GroupInfoTask(this).execute(new String[]{});
		}

		// Registration here is unconditional, which is why onDestroy unregisters without a check.
		IntentFilter filter = new IntentFilter();
		filter.addAction("broad_task_release");
		filter.addAction("broad_group_action_atqt");
		registerReceiver(receiver, filter);

		// The first load reads the cached rows and fetches page 1 when none are cached.
		new GroupTasksLoadTask(this, 1).execute(new String[]{});
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The submenu uses item ids 1 for follow or unfollow and 2 for group info. Item 1 exists
        // only for a positive id with a known group, which onMenuItemSelected relies on when it
        // reads group.
        SubMenu subMenu = menu.addSubMenu(1, 0, 0, getString(R.string.tasklist_group_hint));
        if (groupId > 0 && group != null) {
            if (group.getIs_member() == 1) {
                subMenu.add(1, 1, 0, getString(R.string.group_unfollow));
            } else {
                subMenu.add(1, 1, 0, getString(R.string.group_follow));
            }
        }
        subMenu.add(1, 2, 0, getString(R.string.tasklist_group_info));
        MenuItem menuItem = subMenu.getItem();

        menuItem.setIcon(R.drawable.ic_menu_more);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        return super.onCreateOptionsMenu(menu);
    }

	@Override
	protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy, and the ad view is destroyed after
        // it.
        unregisterReceiver(receiver);
		super.onDestroy();
		
		if (adView != null) {
            adView.destroy();
        }
	}

	@Override
	public void onDismissScreen(ImmobView arg0) {

    }

	@Override
	public void onFailedToReceiveAd(ImmobView arg0, int arg1) {
        // 广告请求失败
        String rsp = "..onFailedToReceiveAd is " + arg1;
    }

	@Override
	public void onLeaveApplication(ImmobView arg0) {

    }
	
	@Override
	protected void onPause() {
        CommonUtil.markPaused(1);
		super.onPause();
		
		adView.onPause();
	}

	@Override
	public void onPresentScreen(ImmobView arg0) {

    }
	
	@Override
	protected void onResume() {
        super.onResume();
        adView.onResume();
	}

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // An item whose title equals the group name closes the activity and returns false.
        // Otherwise the item id picks the action, and the call is passed to the superclass.
        if (item.getTitle().equals(title)) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            switch (item.getItemId()) {
                case 1: {
                    if (group.getIs_member() == 1) {
                        toggleMembership(1);
                    } else {
                        toggleMembership(0);
                    }
                    break;
                }
                case 2: {
                    Intent intent = new Intent(TaskListActivity.this, GroupActivity.class);
                    intent.putExtra("group_id", groupId);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                }
            }
            return super.onMenuItemSelected(featureId, item);
        }
        return false;
    }
}
