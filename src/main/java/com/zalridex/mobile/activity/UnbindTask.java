/*
 * Unbinds a sina or renren account on the server in the background. On success it clears the
 * matching bound flag, switches the icon to off, replaces the stored binding on currentUser with a
 * placeholder and saves the user.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

import org.json.JSONObject;

final class UnbindTask extends AsyncTask {

	final UnbindChoiceListener	parent;
    /**
     * 0 selects sina; every other value selects renren.
     */
    private final int	           type;

	UnbindTask(UnbindChoiceListener outerInstance, int t) {
		this.parent = outerInstance;
		this.type = t;
	}

	/**
	 * If bindAction throws, the exception is dropped and null is returned.
	 */
	private JSONObject unbindRequest() {
		// 网络访问工具
		ApiClient ac = new ApiClient(
		        parent.activity.getApplicationContext());
		JSONObject json = null;
		try {
			// 提交解绑任务
			if (type == 0) {
				json = ac.bindAction("sina", "unbind");
			} else {
				json = ac.bindAction("renren", "unbind");
			}

		} catch (Exception e) {
		}
		return json;
	}

	@Override
	protected final Object doInBackground(Object... params) {

		// 后台执行访问
		return unbindRequest();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// 处理结果
		JSONObject json = (JSONObject) result;
		// A null json throws at getString and lands in the catch, which is the only place
		// unbind_failed is shown.
		try {
			String status = json.getString("status");
			// 解绑成功
			if (status.equals("success")) {
				if (type == 0) {
					parent.activity.sinaBound = false;
					// The flag was just set to false, so the ternary always picks the off icon.
					parent.activity.sinaBindIcon
					        .setImageResource(
					        parent.activity.sinaBound ? R.drawable.user_new_sina_on
					                : R.drawable.user_new_sina_off);
					// 清除数据
					ArrayList<String> siBind = new ArrayList<String>();
					// This four-entry list replaces the old binding values on currentUser before
					// it is saved.
					siBind.add("#");
					siBind.add("");
					siBind.add("");
					siBind.add("");
					parent.activity.currentUser.setSina_bind(siBind);
					// 更新当前用户信息
					CommonUtil.saveUser(
					        parent.activity.getApplicationContext(),
					        parent.activity.currentUser);
				} else {
					parent.activity.renrenBound = false;
					parent.activity.renrenBindIcon
					        .setImageResource(
					        parent.activity.renrenBound ? R.drawable.user_new_renren_on
					                : R.drawable.user_new_renren_off);
					// 清除数据
					ArrayList<String> siBind = new ArrayList<String>();
					// The renren branch uses the same placeholder list and save steps as the sina
					// branch.
					siBind.add("#");
					siBind.add("");
					siBind.add("");
					siBind.add("");
					parent.activity.currentUser.setRenren_bind(siBind);
					// 更新当前用户信息
					CommonUtil.saveUser(
					        parent.activity.getApplicationContext(),
					        parent.activity.currentUser);
				}
			}
		} catch (Exception e) {
			// 提示信息
			Toast.makeText(
			        parent.activity,
			        parent.activity.getString(R.string.unbind_failed),
			        Toast.LENGTH_SHORT).show();
		}
	}
}
