/*
 * Sends one "qualify" request for a task off the main thread. doInBackground builds an ApiClient
 * on the application context and calls taskAction with the task id and qualify type. The result is
 * always null, and exceptions are caught inside qualifyRequest, so nothing comes back to the
 * caller.
 */
package com.zalridex.mobile.adapter;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;

final class QualifyTask extends AsyncTask {

	final TaskListAdapter owner;

	private final int taskId;
	
	private final int qualifyType;
	
	QualifyTask(TaskListAdapter adapter, int task_id, int qualify_type) {
		this.owner = adapter;
		this.taskId = task_id;
		this.qualifyType = qualify_type;
	}
	
	private String qualifyRequest() {
		ApiClient apiClient = new ApiClient(owner.context.getApplicationContext());
		try {
			// Only four argument slots carry values; all the others are passed as null.
			String[] args = {
					String.valueOf(0), 
					String.valueOf(this.taskId), 
					String.valueOf(this.qualifyType), 
					String.valueOf(0)
			};
			
			apiClient.taskAction("qualify", 
					args[0], args[1], 
					null, null, null,
					null, null, args[2], args[3], 
					null);
		} catch (Exception e) {
			// Do nothing
		}
		return null;
	}
	
	protected final Object doInBackground(Object obj[]) {
		return this.qualifyRequest();
	}
}
