/*
 * Base activity for the app's screens, built on SherlockFragmentActivity. onCreate sets the theme
 * and requests indeterminate progress before the window is created. Subclasses then call
 * setupLayout, which installs the shared base layout and hides the action bar icon and title.
 * addToContent puts subclass views into its inner container, so setupLayout must run first. The
 * class also optionally registers with MyApplication until onDestroy, finishes on Back with a
 * slide animation unless disableBackHandling was called, and reports resume and pause to
 * MobclickAgent.
 */
package com.zalridex.mobile.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.zalridex.mobile.R;
import com.zalridex.mobile.imgloader.ImageFetcher;
import com.zalridex.mobile.util.MyApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity基类
 */
public class BmBaseActivity extends SherlockFragmentActivity implements View.OnClickListener {

	/** 页面主容器
	 */
	private RelativeLayout rootLayout;

	/** 页面主容器的子容器
	 */
	private RelativeLayout contentLayout;

	/** 页面主容器的布局参数
	 */
	protected LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

	/** Layout填充器
	 */
	protected LayoutInflater inflater;

	/** 图像加载器
	 */
	protected ImageFetcher imageLoader;

	/** Dialog窗口
	 */
	private AlertDialog loadingDialog;

	/** 是否在onKeyDown()中处理系统Back键
	 */
	private boolean backHandled = true;

	/**
	 * Remembers the argument of setupLayout so that onDestroy unregisters only activities that
	 * were registered.
	 */
	private boolean registered = false;

	/**
	 * 启用“返回”按钮
	 */
	protected final void enableHomeUp() {
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * 往容器中添加控件
	 * 
	 * @param v
	 */
	protected final void addToContent(View v) {
		// Uses contentParams: full width and wrap-content height.
		contentLayout.addView(v, contentParams);
	}

	/**
	 * 设置Action Bar的标题
	 * 
	 * @param t
	 */
	protected final void setActionBarTitle(String t) {
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setTitle(t);
	}

	/**
	 * 初始化框架内容
	 * 
	 * @param registered 为true时在MyApplication中注册该Activity
	 */
	protected final void setupLayout(boolean registered) {

		// Must be called from a subclass's onCreate after super.onCreate, which has already
		// requested the window feature.
		this.registered = registered;
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.base, null);
		contentLayout = (RelativeLayout) rootLayout.findViewById(R.id.content);

		contentLayout.setBackgroundColor(getResources().getColor(R.color.alpha));

		setContentView(rootLayout);

		// Action Bar相关
		setSupportProgressBarIndeterminateVisibility(false);// 不显示圆形进度条
		getSupportActionBar().setDisplayShowHomeEnabled(false);// 不显示应用程序图标
		getSupportActionBar().setDisplayShowTitleEnabled(false);// 不显示标题

		// When true, the activity stays in MyApplication's list until onDestroy removes it.
		if (registered) {
			MyApplication.getInstance().addActivity(this);
		}
	}

	/**
	 * 强制刷新菜单
	 */
	protected final void refreshOptionsMenu() {
		super.invalidateOptionsMenu();
	}

	/**
	 * 显示或隐藏进度条
	 * 
	 * @param v
	 */
	public final void showProgress(boolean v) {
		// When showing, the progress is first set to Window.PROGRESS_END, then the indeterminate
		// spinner is toggled.
		if (v) {
			setSupportProgress(Window.PROGRESS_END);
		}
		setSupportProgressBarIndeterminateVisibility(v);
	}

	/**
	 * 返回页面主容器的子容器
	 * 
	 * @return 容器
	 */
	protected final RelativeLayout getContentLayout() {
		return this.contentLayout;
	}

	/**
	 * 显示或隐藏Loading框
	 * 
	 * @param v
	 */
	protected final void showLoadingDialog(boolean v) {

		// A single dialog is created lazily and reused. Its window content is replaced only after
		// show(), when the dialog's window exists. Hiding before the first show does nothing.
		try {
			if (v) {
				if (null == loadingDialog) {
					loadingDialog = new AlertDialog.Builder(this).create();
				}

				loadingDialog.show();
				loadingDialog.setCanceledOnTouchOutside(false);

				loadingDialog.getWindow().setContentView(R.layout.loading_dialog);
			} else {
				if (null != loadingDialog) {
					loadingDialog.dismiss();
				}
			}
		} catch (Exception e) {
			// Dialog任何异常都不处理
		}
	}

	/**
	 * 禁用{@link #onKeyDown(int, KeyEvent)}中对back键的处理
	 */
	protected final void disableBackHandling() {
		backHandled = false;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme and requestWindowFeature must come before super.onCreate and any
		// setContentView, or the feature request fails.
		setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		requestWindowFeature((long) Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		if (null != imageLoader) {
			imageLoader.flushCache();
			imageLoader.closeCache();
			imageLoader = null;
		}

		if (registered) {
			MyApplication.getInstance().removeActivity(this);
		}

		// Assumes setupLayout ran. After this the content helpers and getContentLayout no longer
		// have a layout to use.
		rootLayout.removeAllViews();
		rootLayout = null;
		contentLayout = null;
		inflater = null;
		loadingDialog = null;

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 处理系统Back键
		if (!backHandled) {
			return super.onKeyDown(keyCode, event);
		} else {
			// In handled mode, a first Back press finishes with the slide animation, repeats are
			// ignored, and false is returned for every key.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				finish();
				overridePendingTransition(R.anim.activity_from_left_exit, R.anim.activity_from_right_enter);
			}
			return false;
		}
	}

	@Override
	protected void onPause() {
		// 友盟Activity生命周期统计
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// 友盟Activity生命周期统计
		MobclickAgent.onResume(this);
		super.onResume();
	}

}
