package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.MessageEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.util.StringUtils;

/**
 * A row click on tab 2 opens the reply screen for the sysList entry. The extras match the third
 * tab except for "message_at".
 */
final class TabTwoItemClickListener
    implements AdapterView.OnItemClickListener
{
    TabTwoItemClickListener(MessageActivity messageactivity)
    {
        super();
        activity = messageactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        // The last row is the list footer and has no entry in sysList.
        if(position != adapterview.getCount() - 1)
        {
            MessageEntity messageentity = activity.sysList.get(position);
            Intent intent = new Intent(activity, SettingInputActivity.class);
            intent.putExtra("action", "task_comment");
            intent.putExtra("to_id", messageentity.getFrom_id());
            intent.putExtra("group_id", messageentity.getGroup_id());
            intent.putExtra("task_id", messageentity.getTask_id());
            intent.putExtra("rp_cmid", messageentity.getMessage_id());
            intent.putExtra("to_name", messageentity.getFrom_name());
            intent.putExtra("qiao", messageentity.getQiao());
            intent.putExtra("reply_con", messageentity.getContent());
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
    }

    final MessageActivity activity;
}
