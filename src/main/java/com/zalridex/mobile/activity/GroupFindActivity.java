/*
 * Shows a search box and a grid of tags for finding groups. onCreate builds the layout, binds
 * TagAdapter to the tags list and starts TagLoadTask in the background; tag taps go to
 * TagClickListener, which gets this activity. The search button is handled in onTouch rather than
 * by a click listener. A non-empty query is passed to GroupListActivity under the "content" extra.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.ActionBarSherlock.OnOptionsItemSelectedListener;
import com.actionbarsherlock.view.MenuItem;
import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.TagAdapter;
import com.zalridex.mobile.api.entity.TagEntity;
import com.zalridex.mobile.dao.TagDao;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;

public class GroupFindActivity extends BmBaseActivity implements OnTouchListener, OnOptionsItemSelectedListener {
	
	//页面布局
	private RelativeLayout layout;
	//搜索按钮
	private ImageView searchButton;
	//搜索输入框
	private EditText searchInput;
	//标签Grid
	private GridView tagGrid;
	
	private String title;
	
	TagAdapter tagAdapter;
	
	TagDao tagDao;
	
	/**
	 * The adapter is built from this same list object in onCreate, so it shows whatever entries
	 * this list holds.
	 */
	ArrayList<TagEntity> tags = new ArrayList<TagEntity>();
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupLayout(true);
		//获取数据库操作对象
		tagDao = new TagDao(getApplicationContext());
		//设置页面标题，取自资源文件
		enableHomeUp();
		
		// Kept in a field because onMenuItemSelected compares item titles against it.
		title = getString(R.string.browse_group_menu_find);
		setActionBarTitle(title);
		
		layout = (RelativeLayout) inflater.inflate(R.layout.group_find, null);
		addToContent(layout);
		
		searchButton = (ImageView) layout.findViewById(R.id.group_find_search_button);
		searchInput = (EditText) layout.findViewById(R.id.group_find_search_input);
		
		searchButton.setOnTouchListener(this);
		
		tagGrid = (GridView) layout.findViewById(R.id.group_find_tag_grid);
		
		tagAdapter = new TagAdapter(getApplicationContext(), tags);
		
		tagGrid.setAdapter(tagAdapter);
		
		tagGrid.setOnItemClickListener(new TagClickListener(this));
		
		//加载标签数据
		new TagLoadTask(this).execute();
	
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Only an item whose title equals the page title closes the page, with the slide-out
		// animation; every item, that one included, still reaches the base class.
		if(item.getTitle().equals(title)) {
			finish();
			overridePendingTransition(R.anim.hold, R.anim.right_out);
		}
		return super.onMenuItemSelected(featureId, item);
	}

	//触摸事件回调
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The button darkens on ACTION_DOWN and goes back to normal on CANCEL or UP, and only UP
		// runs the search, so a press that is cancelled does nothing.
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			//产生变暗效果
			CommonUtil.changeBrightness(v, -50);
			break;
		case MotionEvent.ACTION_CANCEL:
			//产生变亮效果
			CommonUtil.changeBrightness(v, 0);
			break;
		case MotionEvent.ACTION_UP:
			//产生变亮效果
			CommonUtil.changeBrightness(v, 0);
			// An empty query keeps the user here with an error on the input. The "content" key is
			// what GroupListActivity reads as its search text; with no tag_id extra it falls back
			// to -1 and searches by keyword.
			if(v.getId() == searchButton.getId()) {
				//取出搜索文本框的值
				String content = searchInput.getEditableText().toString();
				//验证非空
				if(StringUtils.isEmpty(content)) {
					//提示错误信息
					searchInput.setError(getString(R.string.search_hint));
				} else {
					//定义意图
					Intent intent = new Intent(GroupFindActivity.this, GroupListActivity.class);
					//传递关键字
					intent.putExtra("content", content);
					//启动意图
					startActivity(intent);
					//切入效果
					overridePendingTransition(R.anim.left_in, R.anim.left_out);
				}
			}
		}
		// Returning true consumes every event, so the view's own click handling never gets these
		// touches.
		return true;
	}
	
}
