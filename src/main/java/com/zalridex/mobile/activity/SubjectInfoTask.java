/*
 * Fetches the main subject for SubjectListActivity. When the status is "success", it copies the
 * activity id, text, type and image into the activity, saves them to preferences, shows the
 * subject header and then starts SubjectListLoadTask. A null result or an exception in these steps
 * leaves the screen unchanged.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.SubBean;
import com.zalridex.mobile.api.entity.SubEntity;

final class SubjectInfoTask extends AsyncTask {
	final SubjectListActivity owner;
	SubjectInfoTask(SubjectListActivity activity) {
		owner = activity;
	}

	SubjectInfoTask(SubjectListActivity activity, byte unused) {
		this(activity);
	}

	private SubBean loadSubjectInfoInBackground() {
		SubBean subBean = null;	
		ApiClient apiClient = new ApiClient(owner.getApplicationContext());
		try {
			subBean = apiClient.fetchSubjects();	
		} catch(Exception e) {
			
		}
		
		return subBean;
	}

	@Override
	protected final Object doInBackground(Object... params) {		
		return loadSubjectInfoInBackground();
	}

	@Override
	protected final void onPostExecute(Object result) {
		SubBean subBean = (SubBean) result;
		
		if(subBean != null && subBean.getStatus().equals("success")) {
			try {
				SubEntity subEntity = subBean.getMain_sub();
				owner.subjectActivityId = subEntity.getActivity();
				owner.subjectText = subEntity.getText();
				owner.subjectType = subEntity.getType();
				owner.subjectImage = subEntity.getImg();
				
				// Uses the same preference keys as SubjectLoadTask.
				owner.preferences.edit().putInt("subject_activity", owner.subjectActivityId).putString("subject_type", owner.subjectType)
				.putString("subject_text", owner.subjectText).putString("subject_img", owner.subjectImage).commit();
				
				owner.showSubjectHeader();
				
				// Started last inside the try, so an exception in any earlier step skips the list
				// load.
				SubjectListLoadTask task = new SubjectListLoadTask(owner);
				task.execute(new String[0]);	
			} catch (Exception e) {
				
			}	
		}
	}

}
