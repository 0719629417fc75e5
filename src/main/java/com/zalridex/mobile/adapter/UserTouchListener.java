/*
 * Handles touches on a comment avatar; CommentAdapter builds a new one for each bound row, holding
 * that row's comment. A press dims the view through a brightness change of -50. A release restores
 * the brightness and opens UserIndexActivity for the poster with a slide transition. Unlike
 * AvatarClickListener, it casts the context to any Activity and sends no user_entity_exists extra.
 * The release branch does not check where the finger was lifted, so a release outside the view
 * still opens the page.
 */
package com.zalridex.mobile.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.UserIndexActivity;
import com.zalridex.mobile.api.entity.TaskCommentEntity;
import com.zalridex.mobile.util.CommonUtil;

/**
 * Avatar touch handler: it dims the view while pressed and opens the poster's page on release.
 */
final class UserTouchListener implements View.OnTouchListener {
	final CommentAdapter adapter;
	private final TaskCommentEntity comment;
	
	UserTouchListener(final CommentAdapter ad, TaskCommentEntity comment) {
		this.adapter = ad;
		this.comment = comment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
                // 0, 1 and 3 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_CANCEL; cancel only
                // resets the brightness.
                switch(event.getAction()) {
                case 0:
                    CommonUtil.changeBrightness(v, -50);
                    break;
                 case 1:
                    CommonUtil.changeBrightness(v, 0);
                    Intent intent = new Intent(adapter.context, UserIndexActivity.class);
                    intent.putExtra("user_id", comment.getPoster_id());
                    adapter.context.startActivity(intent);
                    ((Activity)adapter.context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    break;
                case 3: 
                	CommonUtil.changeBrightness(v, 0);
                default:
                    break;
                }

		// Returning true consumes every event of the gesture, which is what lets the up event
		// reach this listener; no click listener on the view fires.
		return true;
	}
}
