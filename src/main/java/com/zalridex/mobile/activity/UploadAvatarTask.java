/*
 * Uploads a new avatar from a local path in the background. On success it loads the returned image
 * into avatarImage, records both image urls on user and currentUser, and saves currentUser.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.CommonUtil;

import java.io.File;

import org.json.JSONObject;

final class UploadAvatarTask extends AsyncTask {
	// 本地上传头像路径
	private final String		path;

	UploadAvatarTask(UserIndexActivity outerInstance, String p) {
		this.activity = outerInstance;
		// 头像路径
		this.path = p;
	}

	final UserIndexActivity	activity;

	@Override
	protected final Object doInBackground(Object... params) {

		ApiClient ac = new ApiClient(activity.getApplicationContext());
		// doInBackground has no try, so an exception from uploadAvatar is not caught here.
		File avatar = new File(path);
		// 信息标记
		String flag = "yes";
		// 返回消息
		JSONObject jAvatar = ac.uploadAvatar(avatar, flag);
		return jAvatar;
	}

	@Override
	protected final void onPostExecute(Object result) {

		JSONObject json = (JSONObject) result;
		try {
			// Hiding the progress first means it is hidden even when the status lookup then
			// throws.
			activity.showProgress(false);
			// 当前状态
			String status = json.getString("status");
			// 成功
			if (status.equals("success")) {
				String user_img = json.getString("user_img");
				String user_img_big = json.getString("user_img_big");
				// Only the small image url is expanded and loaded; the big one is just stored.
				String img_url = CommonUtil.getFullUrl(user_img);
				// 加载头像
				activity.imageLoader.loadImage(
						img_url, activity.avatarImage,
						activity.currentUser.getGender(), -1);
				// 修改user_img
				activity.user.setUser_img(user_img);
				// user and currentUser both get the urls, but only currentUser is saved.
				activity.user.setUser_img_big(user_img_big);
				activity.currentUser.setUser_img(user_img);
				activity.currentUser.setUser_img_big(user_img_big);
				CommonUtil.saveUser(activity.getApplicationContext(),
						activity.currentUser);
			}

		} catch (Exception e) {
		}
	}
}
