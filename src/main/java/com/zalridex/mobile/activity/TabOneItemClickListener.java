package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.MessageEntity;

/**
 * A row click on tab 1 opens the task detail if the message has a task, or else the group page if
 * it has a group. Otherwise nothing happens.
 */
final class TabOneItemClickListener
    implements AdapterView.OnItemClickListener
{
    TabOneItemClickListener(MessageActivity messageactivity)
    {
        super();
        activity = messageactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        // The last row is the list footer and has no entry in messageList.
        if(position != adapterview.getCount() - 1)
        {
            MessageEntity messageentity = activity.messageList.get(position);
            // The task is checked first, so a message with both a task and a group opens the task.
            if(messageentity.getTask_id() > 0)
            {
                Intent taskIntent = new Intent();
                taskIntent.putExtra("group_id", messageentity.getGroup_id());
                taskIntent.putExtra("task_id", messageentity.getTask_id());
                taskIntent.putExtra("task_type", 1);
                taskIntent.setClass(activity, TaskDetailActivity.class);
                activity.startActivity(taskIntent);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else
            if(messageentity.getGroup_id() > 0)
            {
                Intent intent = new Intent(activity, GroupActivity.class);
                intent.putExtra("group_id", messageentity.getGroup_id());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }

    final MessageActivity activity;
}
