/*
 * Handles touches on a message sender's avatar: pressing darkens the view, and releasing restores
 * it and opens that sender's user page with a slide transition. MessageAdapter builds one on every
 * bind, so the entity always matches the row now shown.
 */
package com.zalridex.mobile.adapter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.MessageActivity;
import com.zalridex.mobile.activity.UserIndexActivity;
import com.zalridex.mobile.api.entity.MessageEntity;
import com.zalridex.mobile.util.CommonUtil;

final class AvatarTouchListener implements View.OnTouchListener {
  private final MessageEntity entity;
  final MessageAdapter adapter;

  AvatarTouchListener(MessageAdapter messageAdapter, MessageEntity msgEntity) {
    adapter = messageAdapter;
    entity = msgEntity;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        CommonUtil.changeBrightness(v, -50);
        break;
      case MotionEvent.ACTION_UP:
        // Click item, DOWN -> UP
        CommonUtil.changeBrightness(v, 0);

        final Intent intent = new Intent(adapter.context, UserIndexActivity.class);
        intent.putExtra("user_id", entity.getFrom_id());
        // The adapter's context must be a MessageActivity, because the following statement casts
        // it to apply the slide animation.
        adapter.context.startActivity(intent);
        ((MessageActivity) adapter.context).overridePendingTransition(R.anim.animation_slide_right_in,
            R.anim.animation_slide_left_out);
        break;
      case MotionEvent.ACTION_CANCEL:
        CommonUtil.changeBrightness(v, 0);
        break;
    }
    // Returning true for every action consumes the DOWN, which is what makes the later UP and
    // CANCEL arrive here.
    return true;
  }
}
