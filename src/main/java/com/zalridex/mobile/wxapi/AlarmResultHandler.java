package com.zalridex.mobile.wxapi;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalridex.mobile.R;

/**
 * Result of an alarm share, as ResultHandler for WXEntryActivity: 0 success (the screen closes),
 * 1 failure, 2 an error text in obj.
 */
final class AlarmResultHandler extends Handler
{
    final AlarmShareActivity activity;

    AlarmResultHandler(AlarmShareActivity alarmshareactivity) {
        activity = alarmshareactivity;
    }

    public final void handleMessage(Message message) {
        activity.sending = false;
        switch (message.what) {
        case 0:
            Toast.makeText(activity, activity.getString(R.string.share_suc), Toast.LENGTH_SHORT).show();
            activity.finish();
            break;
        case 1:
            Toast.makeText(activity, activity.getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
            break;
        case 2:
            Toast.makeText(activity, (String) message.obj, Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
    }
}
