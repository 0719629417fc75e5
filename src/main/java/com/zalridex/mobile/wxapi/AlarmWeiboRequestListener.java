package com.zalridex.mobile.wxapi;

import android.os.Message;

import com.weibo.net.AsyncWeiboRunner.RequestListener;
import com.weibo.net.WeiboException;

import java.io.IOException;

// alarm weibo request listener: the answer of the Weibo post to the share screen's handler
final class AlarmWeiboRequestListener implements RequestListener
{
    final AlarmShareActivity activity;

    AlarmWeiboRequestListener(AlarmShareActivity alarmshareactivity) {
        activity = alarmshareactivity;
    }

    @Override
    public final void onComplete(String response) {
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    public final void onError(WeiboException weiboexception) {
        Message message = new Message();
        message.what = 2;
        message.obj = weiboexception.getMessage();
        activity.handler.sendMessage(message);
    }

    @Override
    public final void onIOException(IOException ioexception) {
        Message message = new Message();
        message.what = 2;
        message.obj = ioexception.getMessage();
        activity.handler.sendMessage(message);
    }
}
