package com.zalridex.mobile.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.view.MenuItem;
import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.ChatListAdapter;
import com.zalridex.mobile.adapter.MessageAdapter;
import com.zalridex.mobile.adapter.TitlePagerAdapter;
import com.zalridex.mobile.api.entity.ChatEntity;
import com.zalridex.mobile.api.entity.MessageEntity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.dao.ChatDao;
import com.zalridex.mobile.dao.MessageDao;
import com.zalridex.mobile.imgloader.ImageCache;
import com.zalridex.mobile.imgloader.ImageFetcher;
import com.zalridex.mobile.service.GexinMsgReceiver;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.view.PullToRefreshListView;
import com.zalridex.mobile.view.TitlePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BmBaseActivity implements ViewPager.OnPageChangeListener{

	/**
	 * 1-based tab number (1 to 3), unlike the 0-based pager index. It is static, so every instance
	 * shares it.
	 */
	static int currentTab = 1;
	
	TitlePageIndicator pageIndicator;
	private ViewPager viewPager;
	private TitlePagerAdapter pagerAdapter;
	private ArrayList<String> tabTitles;
	private List<View> tabViews;
	
	private View messageTabView,sysTabView,atTabView;
	private RelativeLayout rootLayout;
	
	MessageAdapter messageAdapter,sysAdapter,atAdapter;
	ChatListAdapter spareAdapter;
	UserEntity currentUser;
	
	PullToRefreshListView  messageListView,sysListView,atListView,unusedListView;
	View messageFooter,spareFooter,sysFooter,atFooter; 
	LinearLayout messageLoading,spareLoading,sysLoading,atLoading;
	
	MessageDao messageDao;
	ChatDao chatDao;
	
	private boolean messageNotLoaded = true, sysNotLoaded = true,atNotLoaded = true;
	
	boolean hasMoreMessages = false, hasMoreSys = false, hasMoreAt = false;
	ArrayList<ChatEntity> chatList = new ArrayList<ChatEntity>();
	ArrayList<MessageEntity> messageList = new ArrayList<MessageEntity>();
	ArrayList<MessageEntity> sysList = new ArrayList<MessageEntity>();
	ArrayList<MessageEntity> atList = new ArrayList<MessageEntity>();
	
	/**
	 * 标志数组，保存每个Tab是否显示提示点
	 */
	boolean tabDirty[] = new boolean[3];
	int unreadCount = 0;
	private String titleText;
	
	private BroadcastReceiver messageReceiver = new MessageReceiver(this);
	
	void loadTab(int page){
		// Runs off the UI thread, so ResetFormReadRunnable must not touch views directly. page is
		// the tab's form (1 to 3), one more than its pager index.
		new Thread(new ResetFormReadRunnable(this, page)).start();
	}
	
	/**
	 * 标记Tab提示点并刷新指示器，type从1开始
	 */
	final void markTabDirty(int type){
		// type is 1-based: type 1 sets tabDirty[0] and type 3 sets tabDirty[2]. Any other value
		// throws ArrayIndexOutOfBoundsException. pageIndicator is assigned in onCreate, so calling
		// this earlier fails.
		tabDirty[type - 1] = true;
		pageIndicator.notifyDataSetChanged();
	}
	
	final void updateMessage(MessageEntity message, int type, int index){
		new Thread(new MarkReadRunnable(this, message, type, index)).start();
	}
	
	final void updateTitle(){
		if(unreadCount>0){
			// For example, an unreadCount of 3 gives the message string followed by "(3)".
			titleText = new StringBuilder().append(getString(R.string.message)).append("(").append(unreadCount).append(")").toString();
		}else{
			titleText = getString(R.string.message);
		}
		setActionBarTitle(titleText);
	}
	
	final void refreshData(){
		new UnreadCountTask(this).execute();
	}
	
	private void clearNotifications(){
		Intent intent = new Intent();
		intent.setAction("broad_msg_icon");
		sendBroadcast(intent);
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Only the notification posted with id 0 is removed.
		nm.cancel(0);
		GexinMsgReceiver.resetMessageCount();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupLayout(true);
		messageDao = new MessageDao(this);
		chatDao = new ChatDao(this);
		currentUser = CommonUtil.getCurrentUser(this);
		tabTitles = new ArrayList<String>();
		tabTitles.add(getString(R.string.message_tab_message));
		tabTitles.add(getString(R.string.message_tab_sys_info));
		tabTitles.add("@"+getString(R.string.message_tab_at_me));
		
		tabViews = new ArrayList<View>();
		messageTabView = inflater.inflate(R.layout.tab_message, null);
		sysTabView = inflater.inflate(R.layout.tab_message, null);
		atTabView = inflater.inflate(R.layout.tab_message, null);
		tabViews.add(messageTabView);
		tabViews.add(sysTabView);
		tabViews.add(atTabView);

		int imageThumbnailSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		// Uses the same cache name as MoodDetailActivity, so both screens share the thumbnail
		// cache.
		ImageCache  imageCache = new ImageCache(getApplicationContext(), "zalridex_bbm_cache");
		imageCache.initialize();
		
		imageLoader = new ImageFetcher(getApplicationContext(), imageThumbnailSize);
		imageLoader.initialize();
		imageLoader.addImageCache(getSupportFragmentManager(), imageCache);
		
		// Also called from onNewIntent, so bringing back the existing instance clears
		// notifications again.
		clearNotifications();
		enableHomeUp();
		updateTitle();
		rootLayout = (RelativeLayout)inflater.inflate(R.layout.layout_viewpager, null);
		addToContent(rootLayout);
		pagerAdapter = new TitlePagerAdapter(tabViews, tabTitles);
		
		pageIndicator = (TitlePageIndicator)rootLayout.findViewById(R.id.indicator);
		viewPager = (ViewPager)rootLayout.findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
		pageIndicator.setViewPager(viewPager);
		
		pageIndicator.setOnPageChangeListener(this);
		pageIndicator.setPoints(tabDirty);
		
		messageListView = (PullToRefreshListView)messageTabView.findViewById(R.id.message_list);
		ListView listView0 = messageListView.getRefreshableView();
		messageFooter = inflater.inflate(R.layout.list_footer_loading, null);
		listView0.addFooterView(messageFooter);	// footerView需要在setAdapter之前调用
		messageLoading = (LinearLayout)messageFooter.findViewById(R.id.footer_loading);
		// Hidden until a load-more shows it. It must stay attached because it was added before
		// setAdapter.
		messageFooter.setVisibility(View.GONE);
		messageAdapter = new MessageAdapter(this, messageList, imageLoader);
		listView0.setAdapter(messageAdapter);
		messageListView.setOnRefreshListener(new TabOneRefreshListener(this));
		messageListView.setOnLoadMoreListener(new TabOneLoadMoreListener(this));
		listView0.setOnItemClickListener(new TabOneItemClickListener(this));
		
		sysListView = (PullToRefreshListView)sysTabView.findViewById(R.id.message_list);
		ListView listView1 = sysListView.getRefreshableView();
		sysFooter = inflater.inflate(R.layout.list_footer_loading, null);
		listView1.addFooterView(sysFooter);	// footerView需要在setAdapter之前调用
		sysLoading = (LinearLayout)sysFooter.findViewById(R.id.footer_loading);
		sysFooter.setVisibility(View.GONE);
		sysAdapter = new MessageAdapter(this, sysList, imageLoader);
		listView1.setAdapter(sysAdapter);
		sysListView.setOnRefreshListener(new TabTwoRefreshListener(this));
		sysListView.setOnLoadMoreListener(new TabTwoLoadMoreListener(this));
		listView1.setOnItemClickListener(new TabTwoItemClickListener(this));
		
		atListView = (PullToRefreshListView)atTabView.findViewById(R.id.message_list);
		ListView listView2 = atListView.getRefreshableView();
		atFooter = inflater.inflate(R.layout.list_footer_loading, null);
		listView2.addFooterView(atFooter);	// footerView需要在setAdapter之前调用
		atLoading = (LinearLayout)atFooter.findViewById(R.id.footer_loading);
		atFooter.setVisibility(View.GONE);
		atAdapter = new MessageAdapter(this, atList, imageLoader);
		listView2.setAdapter(atAdapter);
		atListView.setOnRefreshListener(new TabThreeRefreshListener(this));
		atListView.setOnLoadMoreListener(new TabThreeLoadMoreListener(this));
		listView2.setOnItemClickListener(new TabThreeItemClickListener(this));
		
		refreshData();
		// 默认选中第二个标签
		pageIndicator.setCurrentItem(1);
		
		IntentFilter filter = new IntentFilter();  
		filter.addAction("broad_message_sys");  
		// Registered here and unregistered in onDestroy. Keep the pair matched: unregistering a
		// receiver that was never registered throws IllegalArgumentException.
		registerReceiver(messageReceiver, filter); 
		new MessageLoadTask(this, 1, 2).execute();
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// The home-up item is recognised by its title. titleText must hold whatever updateTitle
		// set last, including the unread suffix, or this match fails.
		if(item.getTitle().equals(titleText)){
			finish();
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		}
		return super.onMenuItemSelected(featureId, item);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		clearNotifications();
		// An existing instance that receives a new intent refreshes the unread count instead of
		// being recreated.
		refreshData();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		if (index == 0) {
			currentTab = 1;
			if (tabDirty[0]) {
				tabDirty[0] = false;
				loadTab(1);
			}
			// The first visit to the tab loads page 1. Later visits only redraw the adapter. The
			// second tab has no lazy branch; its first page is loaded at the end of onCreate.
			if (messageNotLoaded) {
				messageNotLoaded = false;
				new MessageLoadTask(this, 1, 1).execute();
			} else {
				messageAdapter.notifyDataSetChanged();
			}
		} else if (index == 1) {
			currentTab = 2;
			if (tabDirty[1]) {
				tabDirty[1] = false;
				loadTab(2);
			}
		} else if (index == 2) {
			currentTab = 3;
			if (tabDirty[2]) {
				tabDirty[2] = false;
				loadTab(3);
			}
			if (atNotLoaded) {
				atNotLoaded = false;
				new MessageLoadTask(this, 1, 3).execute();
			} else {
				atAdapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	protected void onPause() {
		// The push receiver posts notifications only while this screen is not in the foreground.
		// onResume turns them back off.
		GexinMsgReceiver.setMessageNotifyEnabled(true);
		super.onPause();
	}

	@Override
	protected void onResume() {
		GexinMsgReceiver.setMessageNotifyEnabled(false);
		super.onResume();
	}

}
