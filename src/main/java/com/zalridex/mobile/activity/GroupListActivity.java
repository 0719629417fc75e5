/*
 * Lists groups either under one tag or matching a search text, and has a search bar for new
 * queries. onCreate reads tag_id, tag_name and content from the launching intent, sets up an image
 * fetcher with a cache for the list pictures, and binds GroupListAdapter to the groups list inside
 * a pull-to-refresh list. Retry, load-more and item clicks go to separate listener classes that
 * get this activity. The first LoadGroupsTask runs only when the network is up, and each search
 * from the bar clears the list and starts another task.
 */
package com.zalridex.mobile.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.ActionBarSherlock.OnOptionsItemSelectedListener;
import com.actionbarsherlock.view.MenuItem;
import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.GroupListAdapter;
import com.zalridex.mobile.api.entity.GroupEntity;
import com.zalridex.mobile.imgloader.ImageCache;
import com.zalridex.mobile.imgloader.ImageFetcher;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringUtils;
import com.zalridex.mobile.view.PullToRefreshListView;

import java.util.ArrayList;

public class GroupListActivity extends BmBaseActivity implements OnOptionsItemSelectedListener {

	//页布局
	private RelativeLayout rootLayout;
	//搜索栏
	private RelativeLayout searchBar;
	//搜索按钮
	private ImageView searchButton;
	//搜索输入框
	private EditText searchInput;
	//群组Listview
	PullToRefreshListView listView;
	//加载更多布局
	LinearLayout loadMoreLayout;
	//页脚
	View footerView;
	
	static boolean initialized = false;
	
	String searchText;
	
	//关键字 
	String keyword = "";
	
	int tagId;
	
	private String tagName;
	
	private String title;
	
	GroupListAdapter groupAdapter;
	
	ArrayList<GroupEntity> groups = new ArrayList<GroupEntity>();
	
	int page = 1;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupLayout(true);
		// For example, GroupFindActivity sends only content, so tagId becomes -1, tagName is null,
		// the title falls back to the atmosphere string and the first load uses group_by_con.
		Bundle bundle = getIntent().getExtras();
		//获取标签ID(>0表示标签群组，否则搜索群组)
		tagId = bundle.getInt("tag_id", -1);
		//获取标签名称
		tagName = bundle.getString("tag_name");
		//获取搜索关键字
		searchText = bundle.getString("content");
		
		// Thumbnail size in pixels, read from resources and passed to the ImageFetcher
		// constructor.
		int mImageThumbSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		
		ImageCache mCache = new ImageCache(getApplicationContext(), "");
		mCache.initialize();
		imageLoader = new ImageFetcher(getApplicationContext(), mImageThumbSize);
		imageLoader.initialize();
		// The cache is initialised before it is attached. The fetcher is stored in the inherited
		// imageLoader field, which the adapter is given below.
		imageLoader.addImageCache(getSupportFragmentManager(), mCache);
		
		enableHomeUp();
		
		if(StringUtils.isEmpty(tagName)) {
			title = getString(R.string.atmosphere);
		} else {
			title = tagName;
		}
		
		setActionBarTitle(title);
		
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.group_list, null);
		addToContent(rootLayout);
		
		//搜索栏
		searchBar = (RelativeLayout) rootLayout.findViewById(R.id.group_list_search_bar);
		searchButton = (ImageView) rootLayout.findViewById(R.id.group_list_search_button);
		searchInput = (EditText) rootLayout.findViewById(R.id.group_list_search_input);
		
		searchBar.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(this);
		
		if(!StringUtils.isEmpty(searchText))
			searchInput.setText(searchText);
		
		//群组列表
		listView = (PullToRefreshListView) rootLayout.findViewById(R.id.group_list_listview);
		// The footer, the adapter and item clicks go on the inner ListView, while the refresh and
		// load-more listeners go on the PullToRefreshListView wrapper.
		ListView l = listView.getRefreshableView();
		//设置加载更多布局(假的)
		footerView = inflater.inflate(R.layout.list_fake_footer, null);
		// The footer is added before the adapter is set and starts out GONE.
		l.addFooterView(footerView);
		loadMoreLayout = (LinearLayout) footerView.findViewById(R.id.list_loading_more);
		//默认先隐藏
		footerView.setVisibility(View.GONE);
		//Adapter
		groupAdapter = new GroupListAdapter(getApplicationContext(), groups, imageLoader);
		//设置Listview
		l.setAdapter(groupAdapter);
		//重试处理
		listView.setOnRefreshListener(new GroupListRetryListener(this));
		//加载更多处理
		listView.setOnLoadMoreListener(new GroupLoadMoreListener(this));
		//群组点击处理
		l.setOnItemClickListener(new GroupItemClickListener(this));

		//下拉加载(默认)
		listView.setPullLoadMode();
		
		// A tagId above zero picks the by-tag load; 0 or the -1 default picks the by-content load.
		// With no network, no task starts and only the error is shown.
		if(CommonUtil.isNetworkAvailable(getApplicationContext())) {
			//加载群组数据
			if(tagId > 0)
				new LoadGroupsTask(this, 0, "group_by_tag").execute();
			else
				new LoadGroupsTask(this, 0, "group_by_con").execute();
		} else {
			//网络提示
			CommonUtil.showNetworkError(GroupListActivity.this);
		}
	
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == searchButton.getId()) {
			// The searchText field is overwritten here. The search from the bar always uses
			// group_by_con, even when the page was opened for a tag.
			searchText = searchInput.getEditableText().toString();
			if(StringUtils.isEmpty(searchText)) {
				searchInput.setError(getString(R.string.search_hint));
				return;
			} else {
				// The old results are cleared and the adapter is notified before the new task
				// starts, so the previous query's groups leave the screen before new ones load.
				groups.clear();
				groupAdapter.notifyDataSetChanged();
				//搜索群组
				new LoadGroupsTask(this, 0, "group_by_con").execute();
				//隐藏输入法
				InputMethodManager imm= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
				imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0); //强制隐藏键盘 
			}
		}
		// An empty search returns before this line. Every other click, including clicks on views
		// other than the search button, reaches the base handler.
		super.onClick(v);
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Same page-title check as on the search page: only that item closes the page, here with
		// the unhold animations.
		if(item.getTitle().equals(title)) {
			finish();
			overridePendingTransition(R.anim.unhold, R.anim.unhold_remain);
		}
		return super.onMenuItemSelected(featureId, item);
	}
	
}
