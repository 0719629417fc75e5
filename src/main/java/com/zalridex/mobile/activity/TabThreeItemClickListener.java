package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.MessageEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.util.StringUtils;

/**
 * Opens the reply screen for a row of the third tab, whose rows come from atList.
 */
final class TabThreeItemClickListener implements AdapterView.OnItemClickListener
{
    TabThreeItemClickListener(MessageActivity messageactivity)
    {
        super();
        activity = messageactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        // the last row is the list footer
        if(position == adapterview.getCount() - 1)
            return;
        // The row position indexes atList directly, so adapter rows must follow atList order one
        // to one.
        MessageEntity messageentity = activity.atList.get(position);
        Intent intent = new Intent(activity, SettingInputActivity.class);
        intent.putExtra("action", "task_comment");
        intent.putExtra("to_id", messageentity.getFrom_id());
        intent.putExtra("group_id", messageentity.getGroup_id());
        intent.putExtra("task_id", messageentity.getTask_id());
        intent.putExtra("rp_cmid", messageentity.getMessage_id());
        intent.putExtra("to_name", messageentity.getFrom_name());
        intent.putExtra("qiao", messageentity.getQiao());
        intent.putExtra("reply_con", messageentity.getContent());
        // Only this listener sends "message_at"; the second tab sends the same extras without it.
        intent.putExtra("message_at", 1);
        VoiceEntity voiceentity = messageentity.getVoice();
        // Audio extras are added only when the message has a voice with a non-empty URL.
        if(voiceentity != null && !StringUtils.isEmpty(voiceentity.getAmr_url()))
        {
            intent.putExtra("reply_audio_url", voiceentity.getAmr_url());
            intent.putExtra("reply_audio_duration", voiceentity.getDuration());
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    final MessageActivity activity;
}
