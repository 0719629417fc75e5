package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalridex.mobile.api.entity.ChatEntity;

/**
 * 接收消息广播: a chat the push receiver has stored (broad_message_chat_pri with mid,
 * broad_message_chat_mood with mid and tid) is added to the list when it comes from the other
 * user of this chat about the same mood. broad_message_user_mood changes nothing here.
 */
final class MessageBroadcastReceiver extends BroadcastReceiver {
	final ChatActivity activity;

	MessageBroadcastReceiver(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("broad_message_chat_pri".equals(action) || "broad_message_chat_mood".equals(action)) {
			// A private chat carries no tid, which is 0 for it in tbl_chat.
			ChatEntity chat = activity.chatDao.findChat(intent.getIntExtra("mid", 0), intent.getIntExtra("tid", 0));
			if (chat != null && chat.getFrom_id() == activity.toUserId && chat.getTid() == activity.tid) {
				activity.messages.add(chat);
				activity.sortMessages(activity.messages);
				activity.chatAdapter.notifyDataSetChanged();
			}
		}
	}
}
