/*
 * Uploads a theme picture from a local path in the background. On a success status it stores the
 * returned theme_pic on currentUser and saves the user.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.CommonUtil;

import java.io.File;

import org.json.JSONObject;

final class UpdateThemePicTask extends AsyncTask {

	final UserIndexActivity activity;
    private final String	   path;

	UpdateThemePicTask(UserIndexActivity outerInstance, String p) {
		this.activity = outerInstance;
		// 封面路径
		this.path = p;
	}

	/**
	 * Any exception, including a missing file, is dropped and null is returned.
	 */
	private JSONObject uploadThemePic() {
		
		ApiClient ac = new ApiClient(activity.getApplicationContext());
		JSONObject jResult = null;
		try {
			// 读入图片文件
			File tPic = new File(path);
			// 封面图片上传
			String flag = "yes";
			// 返回消息
			jResult = ac.uploadThemePic(tPic, flag);
		} catch (Exception e) {
		}
		return jResult;
	}

	// 子线程
	@Override
	protected final Object doInBackground(Object... params) {

		return uploadThemePic();
	}

	// UI线程
	@Override
	protected final void onPostExecute(Object result) {

		// A null result, a non-success status or a missing key leaves the user unchanged and shows
		// nothing.
		JSONObject json = (JSONObject) result;
		try {
			// 资源不为空值
			if (json != null) {
				String status = json.getString("status");
				// 成功
				if (status.equals("success")) {
					String theme_pic = json.getString("theme_pic");
					// 修改实例
					activity.currentUser
							.setTheme_pic(theme_pic);
					// 更新当前用户信息
					CommonUtil.saveUser(
							activity.getApplicationContext(),
							activity.currentUser);
				}
			}
		} catch (Exception e) {
		}
	}
}
