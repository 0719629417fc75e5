/*
 * Dims a chat avatar while it is pressed and opens the sender's profile when the touch is
 * released.
 */
package com.zalridex.mobile.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.UserIndexActivity;
import com.zalridex.mobile.api.entity.ChatEntity;
import com.zalridex.mobile.util.CommonUtil;

final class ChatAvatarTouchListener implements View.OnTouchListener {
	private final ChatEntity entry;
	final ChatAdapter owner;

	ChatAvatarTouchListener(ChatAdapter chatAdapter, ChatEntity chat) {
		this.owner = chatAdapter;
		this.entry = chat;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 0, 1 and 3 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Down darkens the
		// avatar by 50, up restores it and starts UserIndexActivity with the sender's id under
		// "user_id", and cancel only restores it. The adapter's context must be an Activity for
		// the transition call.
		switch (event.getAction()) {
		case 0:
			CommonUtil.changeBrightness(v, -50);
		break;
		case 1:
			CommonUtil.changeBrightness(v, 0);
			Intent intent = new Intent(this.owner.context,
					UserIndexActivity.class);
			intent.putExtra("user_id", this.entry.getFrom_id());
			this.owner.context.startActivity(intent);
			((Activity) this.owner.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		break;
		case 3:
			CommonUtil.changeBrightness(v, 0);
		}
		// Returning true consumes every touch, so the view gets no further handling such as click
		// events.
		return true;
	}
}
