/*
 * Creates an account for a user arriving from a third-party profile. It generates a random numeric
 * password, registers it with the server, and on success derives the stored login key from the
 * returned algorithm and server salt. extraText carries the generated password from doInBackground
 * to onPostExecute, and extraInfo receives the returned email, which is saved as the username.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.ApiHashes;
import com.zalridex.mobile.api.entity.UserBean;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.dao.UserDao;

import java.security.SecureRandom;

/**
 * Registers the user in the background. Then, on the UI thread, it stores the login data, starts
 * the avatar upload on its own thread and opens the guide page.
 */
final class ThirdPartyRegisterTask extends AsyncTask {
	ThirdPartyRegisterTask(ThirdInfoActivity outerInstance) {
		activity = outerInstance;
	}

	/**
	 * Returns null when registration throws, which onPostExecute handles in its catch.
	 */
	private UserBean registerUser() {
		// 创建ApiClient对象
		ApiClient ac = new ApiClient(activity.getApplicationContext());
		UserBean realUserJson = null;
		try {
			// 随机生成密码
			int temp = new SecureRandom().nextInt(9900000) + 100000;
			// Kept on the activity because onPostExecute needs the plain password to compute keyb.
			activity.extraText = String.valueOf(temp);
			// 提交表单
			realUserJson = ac.registerAction(
			        "register",
			        String.valueOf(activity.userId),
			        null,
			        activity.extraText,
			        activity.name,
			        String.valueOf(activity.gender),
			        activity.schoolCode,
			        "4");
		} catch (Exception e) {
			realUserJson = null;
			e.printStackTrace();
		}
		return realUserJson;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return registerUser();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// A null result makes getStatus throw; the catch below only logs, and the button is
		// re-enabled afterward.
		UserBean json = (UserBean) result;
		try {
			String status = json.getStatus();
			// 提交成功
			if (status.equals("success")) {
				// 获取反馈用户
				UserEntity user = json.getUser();
				activity.extraInfo = user.getEmail();
				String algorithm = user.getAlgorithm();
				String server_salt = user.getServer_salt();
				// 进行登陆密码处理
				String keyb = "";
				// keyb stays empty when the algorithm is neither pbkdf nor sha1.
				if (algorithm.equals("pbkdf")) {
					keyb =
					        ApiHashes.signWithKey(
					                activity.extraText,
					                server_salt);
				}
				else if (algorithm.equals("sha1")) {
					// The salt comes first: salt "ab" and password "123456" hash as "ab123456".
					keyb =
					        ApiHashes.hashString(
					                server_salt
					                        + activity.extraText);
				}
				// 记录登陆信息
				activity.preferences
				        .edit()
				        .putInt("id", user.getId())
				        .putString(
				                "username",
				                activity.extraInfo)
				        .putString(
				                "algorithm",
				                algorithm)
				        .putString(
				                "server_salt",
				                server_salt)
				        .putString("keyb", keyb)
				        .commit();
				// 将反馈用户保存到本地数据库
				UserDao dao =
				        new UserDao(
				                activity.getApplicationContext());
				// The user record is saved before the avatar thread starts and before the guide
				// page opens.
				dao.save(user);
				// 图片上传
				new Thread(
				        new AvatarUploadRunnable(
				                activity.getApplicationContext(),
				                activity.avatarPath)).start();
				// 反馈成功提示
				Toast.makeText(
				        activity,
				        activity.getString(R.string.register_success),
				        Toast.LENGTH_SHORT)
				        .show();
				// 完成启动引导
				activity.preferences
				        .edit()
				        .putBoolean(
				                "first_launch",
				                false)
				        .putBoolean(
				                "login_success",
				                true)
				        .commit();
				// 跳转到引导页
				Intent intent =
				        new Intent(
				                activity,
				                GuideViewActivity.class);
				// shareFlag is handed on to GuideViewActivity under the key "share".
				intent.putExtra("share", activity.shareFlag);
				activity.startActivity(intent);
				// 视图动画
				activity.overridePendingTransition(
				        R.anim.activity_enter_ios,
				        R.anim.activity_exit_ios);
				// 结束当前Activity
				activity.finish();
			}
			else {
				Toast.makeText(
				        activity,
				        activity.getString(R.string.err_submit_register),
				        Toast.LENGTH_SHORT)
				        .show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs on every path, including exceptions, so the user can press next again and the
		// progress bar is hidden.
		activity.nextButton.setClickable(true);
		activity.progressBar.setVisibility(View.GONE);
		super.onPostExecute(json);
	}

	final ThirdInfoActivity	activity;
}
