/*
 * Background task that stores the user through CommonUtil.saveUser, then sends one named field and
 * its value to the server; upload errors are swallowed and the result is always null.
 */
package com.zalridex.mobile.util;

import android.content.Context;
import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.UserEntity;

final class UserActionTask extends AsyncTask<Object, Integer, Object> {
	
	private final Context context;
	private final UserEntity user;
	private final String actionName;
	private final String actionValue;
	
	UserActionTask(Context context, UserEntity user, 
			String actionName, String actionValue) {
		this.context = context;
		this.user = user;
		this.actionName = actionName;
		this.actionValue = actionValue;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return uploadUserAction();
	}
	
	private String uploadUserAction() {
		// Saving comes first, so the local copy is updated even when the upload fails.
		CommonUtil.saveUser(context, user);
		ApiClient api = new ApiClient(context);
		try {
			api.setUserField(actionName, actionValue, null, null, null);
		} catch (Exception e) {
		}
		return null;
	}
	
}
