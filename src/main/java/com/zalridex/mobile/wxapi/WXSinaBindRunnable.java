/*
 * Runs on the thread started by WXAuthListener.onComplete and reports the Sina uid, expiry and
 * token to the app server as a "bind" action. Any exception ends the run silently, so the caller
 * never learns whether the bind succeeded.
 */
package com.zalridex.mobile.wxapi;

import com.zalridex.mobile.api.ApiClient;

// wx sina bind runnable
final class WXSinaBindRunnable implements Runnable
{

    final WXAuthListener listener;
    private final String uid;
    private final String expiresIn;
    private final String accessToken;

    WXSinaBindRunnable(WXAuthListener wxauthlistener, String uidx,
            String expiresInx, String accessTokenx) {
        listener = wxauthlistener;
        uid = uidx;
        expiresIn = expiresInx;
        accessToken = accessTokenx;
    }

    public final void run() {
        ApiClient apiclient = new ApiClient(listener.activity
                .getApplicationContext());
        try {
            apiclient.bindAccount("sina", "bind", uid, expiresIn,
                    accessToken, null);
        } catch (Exception e) {
            return;
        }
    }
}
