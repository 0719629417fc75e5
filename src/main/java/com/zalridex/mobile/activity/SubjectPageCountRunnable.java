/*
 * Worker-thread step of the subject list refresh. It derives page numbers from the tasks stored
 * for the subject's activity id and starts SubjectTaskLoadTask with them, then sleeps one second.
 * Any exception is swallowed.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.api.entity.TaskEntity;

import java.util.ArrayList;

final class SubjectPageCountRunnable implements Runnable {
	
	final SubjectRefreshClickListener owner;
	SubjectPageCountRunnable(SubjectRefreshClickListener clickListener){
		owner = clickListener;
	}

	@Override
	public final void run() {
		try {
			ArrayList<TaskEntity> taskList = owner.owner.subjectTaskDao.queryTasks("activity='"+owner.owner.subjectActivityId+"'",null);
			if(taskList!=null && taskList.size()>0) {
				// pageSize is static and shared. For example, 45 stored tasks give 45/20+1 = 3, so
				// the range sent is "3-4".
				SubjectListActivity.pageSize = taskList.size()/20 + 1;
			}
			
			if(owner.owner.dataLoaded) {
				taskList = owner.owner.subjectTaskDao.queryTasks("activity='"+owner.owner.subjectActivityId+"'",null);
				if(taskList!=null && taskList.size()>0) {
					// With dataLoaded set, 45 tasks give pageIndex 3, and 1 to 20 tasks give 2;
					// with no stored tasks pageIndex keeps its value.
					if(taskList.size()>20) {
						owner.owner.pageIndex = taskList.size()/20 + 1;
					} else {
						owner.owner.pageIndex = 2;
					}
				}
			} else {
				owner.owner.pageIndex = 1;
			}
			
			SubjectTaskLoadTask reloadTask = new SubjectTaskLoadTask(owner.owner, (byte)0);
			reloadTask.execute(new String[]{String.valueOf(SubjectListActivity.pageSize) +"-"+String.valueOf(SubjectListActivity.pageSize+1), String.valueOf(owner.owner.pageIndex)});
			Thread.sleep(1000);
		}
		catch(Exception e) {
			
		}
	}

}
