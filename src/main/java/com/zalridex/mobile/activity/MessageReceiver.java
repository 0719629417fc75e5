/*
 * Reacts to message broadcasts for the message activity. A private-read broadcast refreshes one
 * adapter, and a private-chat broadcast starts a ChatLoadTask. A system broadcast looks up the
 * stored message by mid and form and puts it at the top of the matching tab's list.
 */
package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.mobile.api.entity.MessageEntity;

final class MessageReceiver extends BroadcastReceiver {
	final MessageActivity activity;

	MessageReceiver(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context mcontext, Intent intent) {
		String action = intent.getAction();
		if (action.equals("broad_message_read_pri")) {
			activity.spareAdapter.notifyDataSetChanged();
		} else if (action.equals("broad_message_chat_pri")) {
			(new ChatLoadTask(activity)).execute(new String[0]);
		} else if (action.equals("broad_message_sys")) {
			Bundle bundle = intent.getExtras();
			int mid = bundle.getInt("mid", 0);
			int form = bundle.getInt("form");
			// form selects the list: 1 messageList, 2 sysList, 3 atList. A missing or zero form
			// does nothing, and a form above 3 only reaches updateMessage when it equals the
			// current tab.
			if (form > 0) {
				MessageEntity message = activity.messageDao.findByMessageAndForm(mid,
						form);
				if (message != null) {
					if (form == 1) {
						activity.messageList.add(0, message);
						activity.messageAdapter.notifyDataSetChanged();
						activity.markTabDirty(1);
					} else if (form == 2) {
						activity.sysList.add(0, message);
						activity.sysAdapter.notifyDataSetChanged();
						activity.markTabDirty(2);
					} else if (form == 3) {
						activity.atList.add(0, message);
						activity.atAdapter.notifyDataSetChanged();
						activity.markTabDirty(3);
					}
					if (MessageActivity.currentTab == form) {
						activity.updateMessage(message, form, mid);
					}
				}
			}
		}
	}
}
