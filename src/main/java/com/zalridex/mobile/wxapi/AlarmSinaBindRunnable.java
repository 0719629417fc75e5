/*
 * Runs on the thread started by AlarmAuthListener.onComplete and reports the new Sina uid, expiry
 * and token to the app server as a "bind" action. Exceptions are swallowed, so the sharing flow
 * never learns the outcome.
 */
package com.zalridex.mobile.wxapi;

import com.zalridex.mobile.api.ApiClient;

// sina bind runnable
final class AlarmSinaBindRunnable implements Runnable
{

    final AlarmAuthListener outer;
    private final String uid;
    private final String expiresIn;
    private final String accessToken;

    AlarmSinaBindRunnable(AlarmAuthListener alarmauthlistener,
            String uidx, String expiresInx, String accessTokenx) {
        outer = alarmauthlistener;
        uid = uidx;
        expiresIn = expiresInx;
        accessToken = accessTokenx;
    }

    public final void run() {
        ApiClient apiclient = new ApiClient(outer.activity
                .getApplicationContext());
        try {
            apiclient.bindAccount("sina", "bind", uid, expiresIn,
                    accessToken, null);
        } catch (Exception e) {
            return;
        }
    }
}
