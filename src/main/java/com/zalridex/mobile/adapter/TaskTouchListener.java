/*
 * Makes a message's source text act as a link to its task: the text turns dark blue while pressed,
 * returns to blue on release or cancel, and a completed tap opens TaskDetailActivity with the
 * entity's group and task ids and a slide transition. MessageAdapter attaches it only when the row
 * shows a source.
 */
package com.zalridex.mobile.adapter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.MessageActivity;
import com.zalridex.mobile.activity.TaskDetailActivity;
import com.zalridex.mobile.api.entity.MessageEntity;

final class TaskTouchListener implements View.OnTouchListener {
  private final MessageEntity entity;
  final MessageAdapter adapter;

  TaskTouchListener(MessageAdapter messageAdapter, MessageEntity msgEntity) {
    adapter = messageAdapter;
    entity = msgEntity;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    // The cast requires that this listener is set on a TextView, as getView does with the source
    // text.
    final TextView text = (TextView) v;

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Pressed
        if (text != null) {
          text.setTextColor(adapter.context.getResources().getColor(R.color.blue_dark));
        }
        break;
      case MotionEvent.ACTION_UP:
        // Click item, DOWN -> UP
        if (text != null) {
          text.setTextColor(adapter.context.getResources().getColor(R.color.blue));
        }

        final Intent intent = new Intent(adapter.context, TaskDetailActivity.class);
        intent.putExtra("group_id", entity.getGroup_id());
        intent.putExtra("task_id", entity.getTask_id());
        intent.putExtra("task_type", -3);
        // The adapter's context must be a MessageActivity for the transition cast below to
        // succeed.
        adapter.context.startActivity(intent);
        ((MessageActivity) adapter.context).overridePendingTransition(R.anim.animation_slide_right_in,
            R.anim.animation_slide_left_out);
        break;
      case MotionEvent.ACTION_CANCEL:
        if (text != null) {
          text.setTextColor(adapter.context.getResources().getColor(R.color.blue));
        }
        break;
    }
    // Consuming every event keeps the UP and CANCEL events coming here, so the colour is reset
    // after each press.
    return true;
  }
}
