/*
 * Forwards the result of a Weibo post to the handler of the share screen it was built for. Success
 * becomes empty message 0 and the response body is ignored. A Weibo error or an I/O error becomes
 * message 2 with the exception message in obj.
 */
package com.zalridex.mobile.wxapi;

import android.os.Handler;
import android.os.Message;

import com.weibo.net.AsyncWeiboRunner.RequestListener;
import com.weibo.net.WeiboException;

import java.io.IOException;

// weibo request2 listener: the answer of the Weibo post to the share screen's handler (WXEntryActivity,
// AlarmShareActivity)
final class WeiboShareListener implements RequestListener
{
    /**
     * The handler is read once at construction, so the activity's handler must already be set when
     * this listener is created. A later replacement is not seen.
     */
    final Handler handler;

    WeiboShareListener(WXEntryActivity wxentryactivity) {
        handler = wxentryactivity.handler;
    }

    WeiboShareListener(AlarmShareActivity alarmshareactivity) {
        handler = alarmshareactivity.handler;
    }

    @Override
    public final void onComplete(String response) {
        handler.sendEmptyMessage(0);
    }

    @Override
    public final void onError(WeiboException weiboexception) {
        Message message = new Message();
        // Code 2 carries text in obj, unlike the empty success message.
        message.what = 2;
        message.obj = weiboexception.getMessage();
        handler.sendMessage(message);
    }

    @Override
    public final void onIOException(IOException ioexception) {
        Message message = new Message();
        message.what = 2;
        message.obj = ioexception.getMessage();
        handler.sendMessage(message);
    }
}
