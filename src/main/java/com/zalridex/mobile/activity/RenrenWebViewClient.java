package com.zalridex.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.UserBean;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.dao.UserDao;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Follows the Renren OAuth pages: the progress shows while a page loads (handler what 0, then 1).
 * The authorize page ends with a redirect to login_success.html that carries the token
 * (access_token, expires_in, refresh_token, uid in its query or fragment). That page is not
 * loaded: the token goes, URL-encoded as the redirect carries it, to the app's login URL
 * (renren_login) like the QQ and Weibo logins, and the answer is handled as theirs is. Opened to bind
 * (renren_flag bind), the token binds the account to the signed-in user instead.
 */
final class RenrenWebViewClient extends WebViewClient {

	private static final String REDIRECT_URL = "http://graph.renren.com/oauth/login_success.html";

	final RenrenWebViewActivity activity;

	RenrenWebViewClient(RenrenWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.handler.sendEmptyMessage(0);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (!url.startsWith(REDIRECT_URL)) {
			return false;
		}
		HashMap<String, String> values = new HashMap<String, String>();
		for (String pair : url.substring(REDIRECT_URL.length()).split("[?#&]")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				values.put(pair.substring(0, i), pair.substring(i + 1));
			}
		}
		activity.handler.sendEmptyMessage(0);
		String[] token = { values.get("uid"), values.get("expires_in"), values.get("access_token"),
				values.get("refresh_token") };
		if ("bind".equals(activity.flag)) {
			new RenrenAccountBindTask(activity).execute(token);
		} else {
			new RenrenLoginTask(activity).execute(token);
		}
		return true;
	}

	/**
	 * Binds the account to the signed-in user (bind/, as the Sina bind of the own user page), keeps
	 * the binding in the stored user, tells the user page (broad_modify_renren) and returns to it.
	 * Params as RenrenLoginTask's.
	 */
	static final class RenrenAccountBindTask extends AsyncTask<String, Void, Boolean> {

		final RenrenWebViewActivity activity;

		RenrenAccountBindTask(RenrenWebViewActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Boolean doInBackground(String... params) {
			try {
				String deadline = CommonUtil.formatExpiresIn(Long.valueOf(params[1]).longValue());
				JSONObject json = new ApiClient(activity.getApplicationContext()).bindAccount("renren", "bind",
						params[0], deadline, params[2], params[3]);
				if (!"success".equals(json.getString("status"))) {
					return false;
				}
				ArrayList<String> bind = new ArrayList<String>();
				bind.add("http://www.renren.com/" + params[0]);
				// kept decoded, as the server holds it and a Renren sign-in stores it
				bind.add(Uri.decode(params[2]));
				bind.add(Uri.decode(params[3]));
				bind.add(deadline);
				activity.currentUser.setRenren_bind(bind);
				CommonUtil.saveUser(activity.getApplicationContext(), activity.currentUser);
				return true;
			} catch (Exception e) {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean bound) {
			activity.handler.sendEmptyMessage(1);
			if (bound) {
				activity.sendBroadcast(new Intent("broad_modify_renren"));
			} else {
				Toast.makeText(activity, activity.getString(R.string.uindex_bind_error), Toast.LENGTH_SHORT).show();
			}
			activity.finish();
			activity.overridePendingTransition(R.anim.page_left_in, R.anim.page_right_out);
		}
	}

	/**
	 * Params: uid, expires_in (seconds), access_token, refresh_token.
	 */
	static final class RenrenLoginTask extends AsyncTask<String, Void, UserBean> {

		final RenrenWebViewActivity activity;

		RenrenLoginTask(RenrenWebViewActivity activity) {
			this.activity = activity;
		}

		@Override
		protected UserBean doInBackground(String... params) {
			try {
				ApiClient api = new ApiClient(activity.getApplicationContext());
				return api.thirdPartyLogin("renren_login", params[0],
						CommonUtil.formatExpiresIn(Long.valueOf(params[1]).longValue()), params[2], params[3]);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(UserBean bean) {
			activity.handler.sendEmptyMessage(1);
			Intent intent;
			if (bean != null && "success".equals(bean.getStatus())) {
				UserEntity user = bean.getUser();
				activity.accountPrefs.edit().putInt("id", user.getId())
						.putString("username", user.getEmail())
						.putString("keyb", user.getKey())
						.putBoolean("login_success", true).commit();
				new UserDao(activity.getApplicationContext()).save(user);
				if (activity.accountPrefs.getBoolean("first_launch", true)) {
					activity.accountPrefs.edit().putBoolean("first_launch", false).commit();
					intent = new Intent(activity, GuideViewActivity.class);
					intent.putExtra("share", 2);
				} else {
					intent = new Intent(activity, TaskActivity.class);
				}
			} else if (bean != null && "error".equals(bean.getStatus()) && "NONE".equals(bean.getError())) {
				intent = new Intent(activity, ThirdInfoActivity.class);
				intent.putExtra("user_id", bean.getUser_id());
				intent.putExtra("share", 2);
			} else {
				intent = new Intent(activity, LoginActivity.class);
				Toast.makeText(activity, activity.getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
			}
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			activity.finish();
		}
	}
}
