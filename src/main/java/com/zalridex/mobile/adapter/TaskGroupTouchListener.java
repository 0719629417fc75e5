/*
 * Handles touches on a task row's group name. Press tints the text with cm_header_color. Release
 * restores cm_white and opens TaskListActivity with the task's group_id and group_name extras.
 * Cancel only restores the colour.
 */
package com.zalridex.mobile.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.TaskListActivity;
import com.zalridex.mobile.api.entity.TaskEntity;

final class TaskGroupTouchListener implements View.OnTouchListener
{
  private final TaskEntity task;
  final TaskAdapter owner;
  
  TaskGroupTouchListener( TaskAdapter adapter, TaskEntity task )
  {
    owner = adapter;
    this.task = task;
  }
  
  @Override
  public final boolean onTouch( View view, MotionEvent event )
  {
    TextView textView = (TextView) view;
    switch (event.getAction())
    {
      case MotionEvent.ACTION_DOWN:
        if (textView != null) {
          textView.setTextColor(owner.context.getResources().getColor(R.color.cm_header_color));
        }
        break;
      case MotionEvent.ACTION_UP:
        if (textView != null) {
          textView.setTextColor(owner.context.getResources().getColor(R.color.cm_white));
        }
        Intent intent = new Intent(owner.context, TaskListActivity.class);
        intent.putExtra("group_id", task.getGroup_id());
        intent.putExtra("group_name", task.getGroup_name());
        // owner.context has to be an Activity for the transition cast, and the transition applies
        // to the launch just started.
        owner.context.startActivity(intent);
    		((Activity) owner.context).overridePendingTransition(
    				R.anim.activity_open_enter, R.anim.activity_open_exit);
        break;
      case MotionEvent.ACTION_CANCEL:
        if (textView != null) {
          textView.setTextColor(owner.context.getResources().getColor(R.color.cm_white));
        }
    }
    // Consuming ACTION_DOWN keeps the gesture's UP or CANCEL coming here, so the tint set on press
    // gets reset.
    return true;
  }
}
