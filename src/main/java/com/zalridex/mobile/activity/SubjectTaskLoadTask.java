/*
 * Requests one page of subject tasks for SubjectListActivity, then shows the tasks stored locally
 * for the subject's activity id. params[0] is the page range and params[1] the page index, as
 * SubjectPageCountRunnable builds them; quickMode 1 adds a "1" argument. An empty page returns
 * "NONE", which hides the footer and toasts. Every other outcome, failures included, returns
 * "success" and rebuilds the list from subjectTaskDao.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskEntity;

import java.util.ArrayList;

final class SubjectTaskLoadTask extends AsyncTask {

	final SubjectListActivity owner;
	private SubjectTaskLoadTask(SubjectListActivity activity){
		owner = activity;
	}

	SubjectTaskLoadTask(SubjectListActivity activity, byte unused){
		this(activity);
	}
	
	private String getTaskListInBackground(String... params) {
		
		try {
			ArrayList<TaskEntity> taskList;
			if(owner.quickMode == 1) {
				taskList = (new ApiClient(owner.getApplicationContext())).fetchTask(params[0], params[1], owner.title, "subject",
					owner.subjectType, null, "1", null).getTasks();
			} else {
				taskList = (new ApiClient(owner.getApplicationContext())).fetchTask(params[0], params[1], owner.title, "subject",
						owner.subjectType, null, null, null).getTasks();
			}
			
			// A null list skips this check and then throws in the loop below, which the catch
			// turns into "success".
			if(taskList!=null && taskList.size()==0) {
				return "NONE";
			}
			
			// The first task with a nonzero status calls onActiveTaskFound once, on the background
			// thread.
			for(int i=0;i<taskList.size();i++) {
				if(taskList.get(i).getStatus() != 0){
					owner.onActiveTaskFound();
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "success";
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return getTaskListInBackground((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String output = (String)result;
		
		if(output.equals("NONE"))
		{
			owner.footerText.setVisibility(View.GONE);
			owner.footerContent.setVisibility(View.GONE);
			Toast.makeText(owner, owner.getString(R.string.no_more), Toast.LENGTH_SHORT).show();
		}
		else
		{
			ArrayList<TaskEntity> taskList = owner.subjectTaskDao.queryTasks("activity='"+owner.subjectActivityId+"'",null);
			owner.tasks.clear();
			owner.tasks.addAll(taskList);
			owner.adapter.notifyDataSetChanged();
			
			owner.footerText.setVisibility(View.VISIBLE);
			owner.footerContent.setVisibility(View.GONE);
		}
	}
}
