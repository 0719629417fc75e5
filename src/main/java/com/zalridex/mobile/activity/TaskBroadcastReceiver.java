package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.mobile.api.entity.ChatEntity;

/**
 * Dispatches on the action string. Unknown actions are ignored.
 */
final class TaskBroadcastReceiver extends BroadcastReceiver {
	final TaskActivity activity;

	TaskBroadcastReceiver(TaskActivity taskActivity) {
		this.activity = taskActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String action = intent.getAction();
		if (action.equals("broad_message_read_mood")) {
			if (activity.currentMood != null) {
				activity.moodCommentAdapter.notifyDataSetChanged();
			}
		} else if (action.equals("broad_message_user_mood")) {
			// Bundle.getInt returns 0 when "user_id" is absent.
			int userPoster = bundle.getInt("user_id");
			new MoodUserLoadTask(this, userPoster).execute(new String[0]);
		} else if (action.equals("broad_message_chat_mood") || action.equals("broad_message_newest_message")) {
			// mid and tid default to 0. If no stored chat matches, nothing is shown.
			int messageId = bundle.getInt("mid", 0);
			int sendUser = bundle.getInt("tid", 0);
			ChatEntity entity = activity.chatDao.findChat(messageId, sendUser);
			if (entity != null) {
				activity.loadChatMoodUser(entity);
			}
		} else if (action.equals("broad_message_chat_pri")) {
			// Private chat and system broadcasts set the icon flag. "broad_msg_icon" clears it.
			activity.iconToggled = true;
			activity.refreshOptionsMenu();
		} else if (action.equals("broad_message_sys")) {
			activity.iconToggled = true;
			activity.refreshOptionsMenu();
		} else if (action.equals("broad_msg_icon")) {
			activity.iconToggled = false;
			activity.refreshOptionsMenu();
		} else if (action.equals("broad_mood_edit")) {
			// Requires currentMood to be non-null, because its tid is used to reload it from
			// moodDao.
			int tid = activity.currentMood.getTid();
			activity.currentMood = activity.moodDao.findByMoodId(tid);
			activity.refreshMoodView(true);
		} else if (action.equals("broad_group_action_atqt")) {
			// The group lookup runs on a plain thread, off the UI thread.
			new Thread(new UserDataLoadRunnable(this)).start();
		}
	}
}
