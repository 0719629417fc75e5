/*
 * Shows four full-screen guide pages in a ViewPager. On the last page it offers to share to a
 * bound Sina Weibo or Renren account. onCreate reads the share type from the intent, loads the
 * current user (fetching it in the background if absent), writes guide_flag to the account
 * preferences and builds the pages. clickHandler runs the chosen share once and moves on to
 * TaskActivity, while clickShare toggles whether sharing happens. onDestroy frees the page
 * background bitmaps.
 */
package com.zalridex.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.util.CommonUtil;
import com.umeng.analytics.MobclickAgent;
import com.weibo.net.AsyncWeiboRunner;

import java.util.ArrayList;
import java.util.List;

public class GuideViewActivity extends Activity {
	
	private ViewPager viewPager;
	 private RadioButton shareCheckBox;
	List<View> pageViews;
	private ViewGroup container;
	private LinearLayout bindLayout;
	private TextView bindHint;
	private SharedPreferences preferences;
	private int shareType = -1; //-1表示无选择，1表示绑定微博，2表示绑定人人
	private boolean shareEnabled = true;
	/**
	 * Set on the first clickHandler call, so any later taps do nothing, even ones that arrive
	 * before the view is disabled.
	 */
	private boolean clicked = false;
	
    String shareToken;
    String shareText;
    
    UserEntity user;

    
    /**
     * Created together with the instance, so it holds this activity from construction on.
     */
    AsyncWeiboRunner.RequestListener weiboListener = new WeiboRequestListener(this);
    
	public void clickHandler(View view) {
		if(!clicked) {
			clicked = true;
			if(null != view)
				//禁止点击
				view.setEnabled(false);
			// Sharing needs both a chosen type (1 Weibo, 2 Renren) and the checkbox left on; a
			// shareType of -1 skips it. The move to TaskActivity and the finish happen in every
			// case.
			if(shareType == 1 && shareEnabled) {
				//绑定微博
				new Thread(new GuideSinaShareRunnable(this)).run();
			} else if(shareType == 2 && shareEnabled) {
				//绑定人人
				new GuideRenrenShareTask(this).execute();
			}
			startActivity(new Intent(GuideViewActivity.this, TaskActivity.class));
			overridePendingTransition(R.anim.fade_in, R.anim.hold);
			finish();
		}
	}
	
	public void clickShare(View view) {
		if(shareEnabled) {
			//切换成非选中状态
			shareCheckBox.setChecked(false);
			shareEnabled = false;
		} else {
			//切换成选中状态
			shareCheckBox.setChecked(true);
			shareEnabled = true;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			// A missing extras bundle and a missing "share" key both give -1, which leaves the
			// bind row hidden.
			shareType = bundle.getInt("share", -1);
		} else {
			shareType = -1;
		}
		//获取用户信息
		user = CommonUtil.getCurrentUser(this);
		//如果用户信息为空
		if(null == user)
			//重新获取用户信息
			new FetchUserTask(GuideViewActivity.this).execute();
		shareText = getString(R.string.authorize_success);
		// guide_flag is stored as false on every open of this page, and LoadingActivity reads it
		// back into guideShown.
		preferences = getSharedPreferences("account", Context.MODE_PRIVATE);
		//保存引导标记
		preferences.edit().putBoolean("guide_flag", false).commit();
		LayoutInflater inflater = getLayoutInflater();
		pageViews = new ArrayList<View>();
		View view1 = inflater.inflate(R.layout.guide_view_1, null);
		View view2 = inflater.inflate(R.layout.guide_view_2, null);
		View view3 = inflater.inflate(R.layout.guide_view_3, null);
		View view4 = inflater.inflate(R.layout.guide_view_4, null);
		pageViews.add(view1);
		pageViews.add(view2);
		pageViews.add(view3);
		pageViews.add(view4);
		container = (ViewGroup) inflater.inflate(R.layout.guide_view, null);
		viewPager = (ViewPager) container.findViewById(R.id.guideViewPager);
		viewPager.setAdapter(new GuidePagerAdapter(this));
		//使焦点集中在viewPager上  
        viewPager.setFocusable(true);
        //添加页面切换监听器
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
		
		//绑定布局
		bindLayout = (LinearLayout) view4.findViewById(R.id.signup_bind);
		// The share controls live only on the fourth page, so they are looked up in view4, not in
		// the pager container.
		shareCheckBox = (RadioButton) view4.findViewById(R.id.signup_share_checkbox);
		bindHint = (TextView) view4.findViewById(R.id.signup_bind_hint);
		if(shareType == 1) {
			bindLayout.setVisibility(View.VISIBLE);
			bindHint.setText(getString(R.string.signup_sina_authorize));
			// The token is the second entry of the bind list. If user is still null because
			// FetchUserTask has not finished, or the list is too short, the exception is swallowed
			// and shareToken stays null.
			try {
				shareToken = user.getSina_bind().get(1);
			} catch (Exception e) {}
		} else if(shareType == 2) {
			bindLayout.setVisibility(View.VISIBLE);
			bindHint.setText(getString(R.string.signup_renren_authorize));
			try {
				shareToken = user.getRenren_bind().get(1);
			} catch (Exception e) {}
		}
		
		// The no-title feature must be requested before setContentView, so these window settings
		// stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(container);
	}
	
	@Override
	protected void onDestroy() {
		// Each page background is cast to BitmapDrawable and recycled, then detached from its
		// view. A background of another type, or no background, throws and is skipped by the empty
		// catch.
		for(int i = 0; i < pageViews.size();i++) {
			View view = pageViews.get(i);
			try {
				Bitmap bitmap = ((BitmapDrawable) view.getBackground()).getBitmap();
				bitmap.recycle();
				String s = "....bitmap.recycle is " + bitmap.isRecycled();
				view.setBackgroundDrawable(null);
			} catch(Exception e) {}
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		//App数据采集-关闭页面
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		//App数据采集-打开页面
		MobclickAgent.onResume(this);
		super.onResume();
	}
	
}
