/*
 * Posts AlarmShareActivity's shareText to Weibo using the token in bindToken. A non-empty picPath
 * uploads the picture with the text to statuses/upload.json; otherwise only text goes to
 * statuses/update.json. Both requests run through AsyncWeiboRunner and report to the activity's
 * weiboListener.
 */
package com.zalridex.mobile.wxapi;

import com.weibo.net.AsyncWeiboRunner;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboParameters;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

// alarm weibo share runnable
final class AlarmWeiboShareRunnable implements Runnable
{
    final AlarmShareActivity activity;

    AlarmWeiboShareRunnable(AlarmShareActivity alarmshareactivity) {
        activity = alarmshareactivity;
    }

    public final void run() {
        // URL-encoded as UTF-8, so "a b" becomes "a+b". An encoding failure leaves the status
        // empty.
        String encode = "";
        try {
            encode = URLEncoder
                    .encode(activity.shareText, "utf-8");
        } catch (UnsupportedEncodingException e) {
            encode = "";
        }
        // Both null and "" pick the text-only branch.
        if ((activity.picPath != null) && (activity.picPath.length() != 0)) {
            Weibo weibo = Weibo.getInstance();
            WeiboParameters weiboparameters = new WeiboParameters();
            weiboparameters.add("access_token",
                    activity.bindToken);
            // This branch sends the encoded text, while the text-only branch sends shareText
            // unencoded.
            weiboparameters.add("status", encode);
            weiboparameters.add("pic", activity.picPath);
            // The path is appended directly to Weibo.SERVER with no separator added.
            String uploadUrl = (new StringBuilder(String.valueOf(Weibo.SERVER)))
                    .append("statuses/upload.json")
                    .toString();
            (new AsyncWeiboRunner(weibo)).request(activity, uploadUrl,
                    weiboparameters, "POST",
                    activity.weiboListener);
        } else {
            Weibo weibo1 = Weibo.getInstance();
            WeiboParameters weiboparameters1 = new WeiboParameters();
            weiboparameters1.add("access_token",
                    activity.bindToken);
            weiboparameters1.add("status",
                    activity.shareText);
            String updateUrl = (new StringBuilder(String.valueOf(Weibo.SERVER)))
                    .append("statuses/update.json")
                    .toString();
            (new AsyncWeiboRunner(weibo1)).request(activity, updateUrl,
                    weiboparameters1, "POST",
                    activity.weiboListener);
        }
    }
}
