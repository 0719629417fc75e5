/*
 * Shows the full-screen loading page at start-up. onCreate prepares the app folders and the push
 * message manager. Each onResume sets up analytics and update prompts, reads the login, audio mode
 * and guide flags from the account preferences, applies the audio mode, and starts InitRunnable on
 * a new thread with this activity.
 */
package com.zalridex.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.igexin.slavesdk.MessageManager;
import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class LoadingActivity extends Activity {
	
	/**
	 * Package-visible, and filled from preferences in onResume before InitRunnable is started.
	 */
	boolean guideShown;
	
	private SharedPreferences preferences;
	boolean loginSuccess;
	
	private int audioMode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.loading);
		// The SD card folders: registration writes the avatar there before TaskActivity runs.
		CommonUtil.initApp();
		MessageManager.getInstance().initialize(getApplicationContext());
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
		//以下两句表示不记录位置，设置Session间隔
		MobclickAgent.setAutoLocation(false);
		// 10000 ms, that is 10 seconds, is given to the analytics library as the session
		// continuation interval.
		MobclickAgent.setSessionContinueMillis(10000L);
		//阅读线上配置参数
		MobclickAgent.updateOnlineConfig(this);
		//更新自动提醒相关设置(不限于Wifi下更新)
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		//更新自动提醒相关设置(自动弹出更新提醒)
		UmengUpdateAgent.setUpdateAutoPopup(true);
		
		// Mode 0 is MODE_PRIVATE, the same mode the other pages use for this "account" file.
		preferences = getSharedPreferences("account", 0);
		loginSuccess = preferences.getBoolean("login_success", false);
		audioMode = preferences.getInt("audio_mode", -1);
		guideShown = preferences.getBoolean("guide_flag", false);
		//播放音效处理
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// 0 selects normal audio and 1 in-call audio; the -1 default, or any other value, leaves
		// the mode as it is.
		if(audioMode == 0)
			audioManager.setMode(AudioManager.MODE_NORMAL);
		else if(audioMode == 1)
			audioManager.setMode(AudioManager.MODE_IN_CALL);
		//更新message
		CommonUtil.updateMessage();
		//启动子线程
		new Thread(new InitRunnable(this)).start();
		// Keeps the screen on while the loading page is showing.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onResume();
	}
	
}
