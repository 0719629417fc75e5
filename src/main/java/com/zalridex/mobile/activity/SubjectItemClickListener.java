/*
 * Opens TaskDetailActivity for a tapped row of the subject task list, passing the task's id,
 * comment count, poster id and status. Four checks can stop the tap in order: quickMode 1, no
 * network, position 0 and a cleared hasMore. All but position 0 show a toast.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.util.CommonUtil;

final class SubjectItemClickListener implements AdapterView.OnItemClickListener {
	
	final SubjectListActivity owner;
	SubjectItemClickListener(SubjectListActivity activity){
		owner = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int id,
			long rowId) {
		if(owner.quickMode==1) {
			Toast.makeText(owner, owner.getString(R.string.subject_login_none), Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(!CommonUtil.isNetworkAvailable(owner)) {
			Toast.makeText(owner, owner.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Position 0 has no task: position p maps to tasks index p-1, so position 3 opens
		// tasks.get(2).
		if(id == 0) {
			return;
		}
		
		// hasMore is cleared while the list reloads (see SubjectFilterReceiver and
		// SubjectRetryCallback), so taps are refused until it is set to true again.
		if(!owner.hasMore) {
			Toast.makeText(owner, owner.getString(R.string.task_refresh_error), Toast.LENGTH_SHORT).show();
			return;
		}
		
		TaskEntity taskEntity = owner.tasks.get(id-1);
		Intent intent = new Intent();
		// "source" tells the detail screen which list opened it.
		intent.putExtra("task_id", taskEntity.getTid());
		intent.putExtra("comments_num", taskEntity.getComments());
    	intent.putExtra("source", "SubjectListActivity");
    	intent.putExtra("poster_id", taskEntity.getPoster_id());
    	intent.putExtra("task_status", taskEntity.getStatus());
    	intent.setClass(owner, TaskDetailActivity.class);
    	owner.startActivity(intent);
    	owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
