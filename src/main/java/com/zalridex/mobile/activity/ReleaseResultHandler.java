/*
 * Receives the outcome of publishing a task, hiding the progress indicators for any message.
 * Message 1 broadcasts broad_task_release, confirms the release and closes the screen; message 2
 * shows the error text carried in message.obj.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalridex.mobile.R;

final class ReleaseResultHandler extends Handler {
	final TaskReleaseActivity activity;

	ReleaseResultHandler(TaskReleaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		activity.showProgress(false);

		activity.showLoadingDialog(false);

		switch (message.what) {
		case 1:
			Intent intent = new Intent();
			// GroupActionReceiver answers this action by refreshing the task list.
			intent.setAction("broad_task_release");
			activity.sendBroadcast(intent);

			activity.resetSubmitState();
			Toast.makeText(activity.getApplicationContext(),
					activity.getString(R.string.task_release_successfully),
					Toast.LENGTH_SHORT).show();
			activity.finish();
			activity.overridePendingTransition(R.anim.slide_bottom_enter,
					R.anim.slide_bottom_exit);
			break;

		case 2:
			String errMsg = (String) message.obj;

			Toast.makeText(activity.getApplicationContext(), errMsg,
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
