/*
 * Login page that signs in with an email address or mobile number and a password, or through QQ,
 * Sina Weibo or Renren. onClick checks the username against the email pattern and then the mobile
 * pattern to choose the login type, saves the username, and runs the matching login runnable on a
 * new thread; LoginHandler, created in onCreate, is the handler kept for the result. The social
 * buttons use onTouch for a press effect and start each provider's authorisation, with Renren
 * going through RenrenWebViewActivity. showUserDialog lists the users field in a bottom dialog
 * whose picks go to AccountPickListener.
 */
package com.zalridex.mobile.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.UserListAdapter;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.util.CommonUtil;
import com.tencent.tauth.Tencent;
import com.weibo.net.Weibo;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录页
 */
public class LoginActivity extends BmBaseActivity implements OnTouchListener {
	
	//腾讯QQ Auth
	private Tencent qqAuth;
	//页面布局
	private RelativeLayout rootLayout;
	//登录按钮
	Button loginButton;
	//注册按钮
	private Button registerButton;
	//用户名文本框
	private EditText usernameInput;
	//密码文本框
	private EditText passwordInput;
	//进度显示
	ProgressBar progressBar;
	//QQ ImageButton
	private ImageView qqButton;
	//Renren ImageButton
	private ImageView renrenButton;
	//Weibo ImageButton
	private ImageView weiboButton;
	//用户名
	String username;
	//密码
	String password;
	//sp引用
	SharedPreferences preferences;
	//用户列表
	ArrayList<UserEntity> users;
	//单个用户对象
	UserEntity user;
	//登录来源
	String loginSource;
	//登录类型
	String loginType; 
	//消息处理器
	Handler handler;
	
	/**
	 * 弹出用户选择对话框
	 */
	static Dialog showUserDialog(LoginActivity activity) {
		// Reads activity.users, so that list must be set before the call. The dialog is handed to
		// AccountPickListener before it is shown.
		Dialog dialog = new Dialog(activity, R.style.bottom_dialog);
		LinearLayout dialogLayout = (LinearLayout) activity.inflater.inflate(R.layout.user_list_dialog, null);
		// A minimum width far beyond any screen makes the layout take the full width the dialog
		// window allows.
		dialogLayout.setMinimumWidth(10000);
		ListView userList = (ListView) dialogLayout.findViewById(R.id.user_list);
		userList.setAdapter(new UserListAdapter(activity, activity.users, userList));
		userList.setOnItemClickListener(new AccountPickListener(activity, dialog));
		//对话框显示在底部
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.x = 0;
		// Gravity.BOTTOM anchors the dialog to the bottom edge; x 0 and y -1000 are the offsets
		// applied from that edge.
		params.y = -1000;
		params.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(dialogLayout);
		dialog.show();
		return dialog;
	}
	
	/**
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	 @Override  
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
	     // QQ authorisation results arrive here and are forwarded to the Tencent instance; nothing
	     // happens if qqAuth was never created.
	     if(qqAuth != null)
	    	 qqAuth.onActivityResult(requestCode, resultCode, data);  
	 }  
	
	 
	 /**
	 * 重写点击事件
	 */
	@Override
	public void onClick(final View view) {
		if(view == loginButton) {
			// Both fields are trimmed, so input of spaces alone counts as empty.
			username = usernameInput.getText().toString().trim();
			password = passwordInput.getText().toString().trim();
			if(username.equals("")) {
				//验证用户名非空
				usernameInput.setError(getString(R.string.empty_username_hint));
				return;
			}
			//初始化邮箱正则表达式
			Pattern pattern = Pattern.compile("");
			//初始化手机号正则表达式
			Pattern pattern2 = Pattern.compile("");
			// The email pattern is tried first, so a username matching both patterns becomes an
			// email login. A username matching neither gets the error, and no login starts.
			Matcher matcher = pattern.matcher(username);
			if(!matcher.find()) {
				matcher = pattern2.matcher(username);
				if(!matcher.find()) {
					usernameInput.setError(getString(R.string.error_username_hint));
					return;
				} else {
					loginType = "mobile_login";
				}
			} else {
				loginType = "email_login";
			}
			// The password is checked only after the username type is known.
			if(password.equals("")) {
				passwordInput.setError(getString(R.string.password_empty_hint));
				return;
			}
			//进度条显示
			progressBar.setVisibility(View.VISIBLE);
			//禁用登录按钮点击
			loginButton.setClickable(false);
			//保存username
			preferences.edit().putString("username_rm", username).commit();
			// The button was made unclickable above, so a second tap does not start another login
			// thread. The username is saved before the outcome is known, so onCreate restores it
			// even after a failed attempt.
			if(loginType.equals("email_login")) {
				//采用子线程邮箱登录
				new Thread(new EmailLoginRunnable(this)).start();
			} else {
				//采用子线程手机登录
				new Thread(new MobileLoginRunnable(this)).start();
			}
		} else if(view == registerButton){
			//注册按钮点击启动注册页面
			startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
			//切入切出式动画切入注册页面界面
			overridePendingTransition(R.anim.left_in, R.anim.left_out);
			// This page finishes after opening registration, so pressing back there does not
			// return here.
			finish();
		}
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setupLayout(false);
		// With no network only a toast is shown; the page still builds and a login can still be
		// tried.
		if(!CommonUtil.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(getApplicationContext(), getString(R.string.network_unconnect), Toast.LENGTH_SHORT).show();
		}
		disableBackHandling();
		//获取sp
		preferences = getSharedPreferences("account", Context.MODE_PRIVATE);
		
		//取得QQAuth对象
		qqAuth = Tencent.createInstance("", getApplicationContext());
		//设置导航栏隐藏
		getSupportActionBar().hide();
		//从XMl资源文件填充根布局
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.login, null);
		//添加根布局到页面
		addToContent(rootLayout);
		
		usernameInput = (EditText) rootLayout.findViewById(R.id.login_username);
		passwordInput = (EditText) rootLayout.findViewById(R.id.login_password);
		//设置username记录
		usernameInput.setText(preferences.getString("username_rm", ""));
		//设置光标
		usernameInput.setSelection(preferences.getString("username_rm", "").length());
		loginButton = (Button) rootLayout.findViewById(R.id.login_button);
		//添加登录按钮监听器
		loginButton.setOnClickListener(this);
		progressBar = (ProgressBar) rootLayout.findViewById(R.id.login_progress);
		qqButton = (ImageView) rootLayout.findViewById(R.id.login_qq_button);
		weiboButton = (ImageView) rootLayout.findViewById(R.id.login_weibo_button);
		renrenButton = (ImageView) rootLayout.findViewById(R.id.login_renren_button);
		//给qq按钮添加监听器
		qqButton.setOnTouchListener(this);
		//给微博按钮添加监听器
		weiboButton.setOnTouchListener(this);
		//给人人按钮添加监听器
		renrenButton.setOnTouchListener(this);
		registerButton = (Button) rootLayout.findViewById(R.id.register_button);
		registerButton.setOnClickListener(this);
		//处理器初始化
		handler = new LoginHandler(LoginActivity.this);
	}
	
	//触摸事件回调
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Darkens on DOWN and restores on CANCEL or UP; a provider's login starts only on UP.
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
			if(v == qqButton) {
				// QQ login starts only when no valid session exists; with a valid one, the tap
				// does nothing more.
				if (!qqAuth.isSessionValid())
			    {
					//启动授权
					qqAuth.login(LoginActivity.this, "get_user_info,get_user_profile,add_share,add_topic,list_album,add_album", new QqAuthListener(this));
			    }
			} else if(v == weiboButton) {
				Weibo weibo = Weibo.getInstance();
				//设置sina微博授权相关
				weibo.setupConsumerConfig("", "");
				weibo.setRedirectUrl("");
				//启动sina微博授权处理
				weibo.authorize(LoginActivity.this, new WeiboAuthListener(LoginActivity.this));
			} else if(v == renrenButton) {
				//定义intent启动renren webview activity(renren授权)
				Intent intent2 = new Intent(LoginActivity.this, RenrenWebViewActivity.class);
				//定义key-value，用于判断是绑定(share)还是登录认证
				intent2.putExtra("renren_flag", "login");
				//启动
				startActivity(intent2);
				//切入切出式动画
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
				// Unlike the QQ and Weibo paths, the Renren path finishes this page, so the web
				// view takes its place.
				finish();
			}
		}
		// Returning true consumes the touch, so these image buttons have no separate click
		// handling.
		return true;
	}
	
}
