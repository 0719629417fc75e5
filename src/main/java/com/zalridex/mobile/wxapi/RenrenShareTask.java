/*
 * Sends WXEntryActivity's content to the app server under "renren_share" on a background thread.
 * Back on the UI thread it sends message 0 to the activity's handler when the reply's status is
 * "success", and 1 otherwise.
 */
package com.zalridex.mobile.wxapi;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;

import org.json.JSONObject;

// renren share task
final class RenrenShareTask extends AsyncTask
{
    final WXEntryActivity activity;

    RenrenShareTask(WXEntryActivity wxentryactivity) {
        activity = wxentryactivity;
    }

    // 分享内容
    private JSONObject fetchShareResult() {
        // Any exception from shareContent leaves jsonobject null, which later counts as failure.
        String content = activity.content;
        ApiClient apiclient = new ApiClient(
                activity.getApplicationContext());
        JSONObject jsonobject = null;
        try {
            jsonobject = apiclient.shareContent(
                    "renren_share", content);
        } catch (Exception e) {
            return jsonobject;
        }
        return jsonobject;
    }

    protected final Object doInBackground(Object params[]) {
        return fetchShareResult();
    }

    // 返回分享结果
    protected final void onPostExecute(Object obj) {
        // A null result, or a reply without "status", makes getString throw. The empty status then
        // falls into the failure branch.
        JSONObject jsonobject = (JSONObject)obj;
        String status = "";
        try {
            status = jsonobject.getString("status");
        } catch (Exception e) {
            activity.handler.sendEmptyMessage(1);
        }
        if (status.equals("success"))
        {
            activity.handler.sendEmptyMessage(0);
            return;
        } else
        {
            activity.handler.sendEmptyMessage(1);
            return;
        }
    }
}
