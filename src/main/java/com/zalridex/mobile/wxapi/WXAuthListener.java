/*
 * Handles the result of the Weibo sign-in dialog for WXEntryActivity. On success it puts the
 * returned token into the shared Weibo instance, stores it on the activity and the saved user,
 * starts a server bind on a new thread, and then posts to Weibo. Cancel, error and exception only
 * show a long toast.
 */
package com.zalridex.mobile.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import com.zalridex.mobile.util.CommonUtil;
import com.weibo.net.AccessToken;
import com.weibo.net.DialogError;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboDialogListener;
import com.weibo.net.WeiboException;

import java.util.ArrayList;

// wx auth listener
final class WXAuthListener implements WeiboDialogListener
{

    /**
     * Its accessToken, user and postToWeibo are used here. WXSinaBindRunnable reaches the context
     * through this field.
     */
    final WXEntryActivity activity;

    WXAuthListener(WXEntryActivity wxentryactivity) {
        activity = wxentryactivity;
    }

    public final void onCancel() {
        Toast.makeText(activity.getApplicationContext(),
                "Auth cancel", 1).show();
    }

    /**
     * Bundle.getString gives null for an absent key, and that null passes on unchanged. The bind
     * thread runs alongside postToWeibo, so posting does not wait for the server bind.
     */
    public final void onComplete(Bundle bundle)
    {
        String accessToken = bundle.getString("access_token");
        String expiresIn = bundle.getString("expires_in");
        String uid = bundle.getString("uid");
        AccessToken accesstoken = new AccessToken(
                accessToken, "");
        accesstoken.setExpiresIn(expiresIn);
        Weibo.getInstance().setAccessToken(accesstoken);
        // Stored on the activity before postToWeibo, which runs straight after.
        activity.accessToken = accessToken;
        // The list has four entries: a weibo.com profile address ending in the uid, the token, and
        // two empty strings. saveUser persists it.
        ArrayList arraylist = new ArrayList();
        arraylist.add((new StringBuilder(
                "http://weibo.com/")).append(uid)
                .toString());
        arraylist.add(accessToken);
        arraylist.add("");
        arraylist.add("");
        activity.user.setSina_bind(arraylist);
        CommonUtil.saveUser(
                activity.getApplicationContext(),
                activity.user);
        (new Thread(new WXSinaBindRunnable(
                this, uid, expiresIn, accessToken)))
                .start();
        // A failure in postToWeibo is only printed. This listener sends no toast or handler
        // message in that case.
        try {
            activity.postToWeibo();
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return;
    }

    public final void onError(DialogError dialogerror)
    {
        Toast.makeText(
                activity.getApplicationContext(),
                (new StringBuilder("Auth error : ")).append(
                        dialogerror.getMessage()).toString(), 1).show();
    }

    public final void onWeiboException(WeiboException weiboexception)
    {
        Toast.makeText(
                activity.getApplicationContext(),
                (new StringBuilder("Auth exception : "))
                        .append(weiboexception.getMessage()).toString(), 1)
                .show();
    }
}
