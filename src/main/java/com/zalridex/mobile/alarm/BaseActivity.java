/*
 * Provides the shared window frame for the app's activities. initWindow inflates the base layout
 * with a tiled gray background, and subclasses then set the title, add action buttons and add
 * their own content into it. onPause stops the shared audio player unless a subclass has called
 * disablePlayerStop. Pause and resume are reported to the Umeng analytics agent.
 */
package com.zalridex.mobile.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;

public class BaseActivity extends Activity implements View.OnClickListener {
	protected	LayoutInflater inflater;
	private RelativeLayout contentLayout;
	private RelativeLayout backgroundLayout;
	/**
	 * Content added through addContent fills the width and wraps its height.
	 */
	private LinearLayout.LayoutParams matchWidthParams = 
			new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	private LinearLayout.LayoutParams wrapParams = 
			new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	private View loadingView;
	private SharedPreferences preferences;
	/**
	 * Cleared only by disablePlayerStop; while true, every onPause stops the shared player.
	 */
	private boolean stopPlayerOnPause = true;

	/**
	 * Needs initWindow first, since contentLayout is null until then. Each call appends another
	 * button labelled "done" to the actions row.
	 */
	protected	final void addActionButton(View.OnClickListener listener) {
		LinearLayout actionLayout = (LinearLayout)contentLayout.findViewById(R.id.window_base_actions);
		TextView actionButton = new TextView(this, null, 0, R.style.SquareWord);
		actionButton.setBackgroundResource(R.drawable.btn_finish);
		actionButton.setText(R.string.done);
		actionLayout.addView(actionButton, wrapParams);
		actionButton.setOnClickListener(listener);
	}
	
	/**
	 * Needs setContentView to have run (initWindow) so the header view exists. The loading view is
	 * added first and hidden, and setLoading toggles it later.
	 */
	protected final void addHeaderView(View headerView) {
		LinearLayout header = (LinearLayout)findViewById(R.id.window_pull_header);
		header.setPadding(15, 0, 15, 0);
		header.setGravity(Gravity.CENTER);

		loadingView = inflater.inflate(R.layout.cmp_loading, null);
		header.addView(loadingView, wrapParams);
		if(headerView != null) {
			header.addView(headerView, wrapParams);
		}
		loadingView.setVisibility(View.GONE);
	}
	
	protected final void showTitle(String strTitle) {
		TextView titleView = (TextView)findViewById(R.id.window_base_title);
		titleView.setText(strTitle);
	}
	
	/**
	 * Does nothing until addHeaderView has created the loading view.
	 */
	public final void setLoading(boolean show) {
		if(loadingView != null) {
			if(show) {
				loadingView.setVisibility(View.VISIBLE);
			} else {
				loadingView.setVisibility(View.GONE);
			}
		}
	}
	
	protected final void addContent(View contentView) {
		backgroundLayout.addView(contentView, matchWidthParams);
		
	}

	/**
	 * Must run before showTitle, addActionButton and addContent, because it sets the inflater and
	 * the layouts they use and installs the frame with setContentView.
	 */
	protected final void initWindow() {
		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentLayout	=	(RelativeLayout)inflater.inflate(R.layout.activity_base, null);

		backgroundLayout	=	(RelativeLayout)contentLayout.findViewById(R.id.window_base_layout);
		backgroundLayout.setPadding(0, 0, 0, 0);
		
		Bitmap b	=	BitmapFactory.decodeResource(getResources(), R.drawable.gray_square_bg);
		BitmapDrawable bd =	new BitmapDrawable(b);
		// Repeats the small gray square in both directions instead of stretching it over the
		// layout.
		bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		backgroundLayout.setBackgroundDrawable(bd);
		
		setContentView(contentLayout);
	}

	protected	final void addBackButton() {
		addActionButton(new FinishBroadcastClickListener(this));
	}
	
	protected final void disablePlayerStop() {
		stopPlayerOnPause = false;
	}
	
	@Override
	public void onClick(View v) {
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences("account", Context.MODE_PRIVATE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Closes only on the first back press, not on key repeats. Returning false still leaves
		// the key to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(R.anim.nav_back_enter, R.anim.nav_back_leave);
		}
		return false;
	}
	
	@Override
	protected void onPause() {
		// Stops the player when leaving the screen so audio does not keep playing behind another
		// activity.
		if(stopPlayerOnPause) {
			CommonUtil.stopPlayback(0);
		}
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
