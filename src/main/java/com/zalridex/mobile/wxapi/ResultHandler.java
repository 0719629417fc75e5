/*
 * Turns share outcome codes into UI on WXEntryActivity, with the codes sent by RenrenShareTask and
 * WeiboShareListener. Every message first stops progress and resets the send state. Code 0 toasts
 * success, records it and closes the screen; 1 toasts failure; 2 toasts the text carried in obj.
 */
package com.zalridex.mobile.wxapi;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalridex.mobile.R;

// result handler
final class ResultHandler extends Handler
{
    final WXEntryActivity activity;

    ResultHandler(WXEntryActivity wxentryactivity) {
        activity = wxentryactivity;
    }

    /**
     * 返回分享结果
     *
     * @param message message
     */
    public final void handleMessage(Message message) {
        // These run before the switch, so every code, including unknown ones, clears progress and
        // the send state.
        WXEntryActivity.stopProgress(activity);
        WXEntryActivity.resetSendState(activity);
        switch (message.what) {
        case 0: // 成功
            Toast.makeText(
                    activity,
                    activity.getString(R.string.share_suc),
                    0).show();
            WXEntryActivity.onShareSuccess(activity);
            activity.finish();
            // Called right after finish, so this exit uses stay for the screen beneath and
            // slide_out_down for this one.
            activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
            break;

        case 1: // 失败
            Toast.makeText(
                    activity,
                    activity.getString(R.string.share_failed),
                    0).show();
            break;

        case 2: // 错误
            // The text is an exception message from WeiboShareListener and may be null.
            String errMsg = (String) message.obj;
            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
        default:
            break;
        }
    }
}
