/*
 * Runs an account-binding request off the UI thread: doInBackground calls bind, which passes the
 * stored platform, uid, access token and token to the api client's bindAccount, and onPostExecute
 * receives bind's empty-string result.
 */
package com.zalridex.mobile.api;

import android.os.AsyncTask;

final class BindTask extends AsyncTask {

    final ApiClient api;
    private final String token;
    private final int platform;
    private final String uid;
    private final String accessToken;

    BindTask(ApiClient apiclient, String token1, int i, String uid, String accessToken) {
        super();
        api = apiclient;
        token = token1;
        platform = i;
        this.uid = uid;
        this.accessToken = accessToken;
    }

    /**
     * Makes no call when token is null; any exception is printed and not rethrown, so the task
     * returns the same empty string whether binding ran, was skipped or failed.
     */
    private String bind() {
        try {
            if (token != null) {
                api.bindAccount("renren", "bind", String.valueOf(platform), uid, accessToken, token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        return bind();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        super.onPostExecute((String) obj);
    }
}
