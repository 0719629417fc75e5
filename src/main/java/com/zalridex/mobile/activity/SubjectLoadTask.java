/*
 * Fetches the main subject for SubjectActivity, stores its text, type and image url on the
 * activity, saves them with the activity id to preferences, and calls initSubjectView. Unlike
 * SubjectInfoTask, it does not check the status field and keeps the activity id only in
 * preferences.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.SubBean;
import com.zalridex.mobile.api.entity.SubEntity;

final class SubjectLoadTask extends AsyncTask {
	final SubjectActivity owner;
	SubjectLoadTask(SubjectActivity activity){
		owner = activity;
	}

	/**
	 * Same as the one-argument constructor; the byte is ignored.
	 */
	SubjectLoadTask(SubjectActivity activity, byte unused){
		this(activity);
	}
	
	private SubBean loadSubjectInBackground() {	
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
			
		return loadSubjectInBackground();
	}

	@Override
	protected final void onPostExecute(Object result) {
		SubBean subBean = (SubBean) result;
		// A null result, or any exception inside the block, leaves the view unchanged.
		if(subBean != null) {
			try {
				SubEntity subEntity = subBean.getMain_sub();
				int subjectActivity = subEntity.getActivity();
				owner.subjectTitle = subEntity.getText();
				owner.subjectType = subEntity.getType();
				owner.subjectImageUrl = subEntity.getImg();
				
				owner.prefs.edit().putInt("subject_activity", subjectActivity).putString("subject_type", owner.subjectType)
				.putString("subject_text", owner.subjectTitle).putString("subject_img", owner.subjectImageUrl).commit();
			
				owner.initSubjectView();
			} catch (Exception e) {
				
			}	
		}
	}

}
