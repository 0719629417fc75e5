/*
 * Builds the login query URL under the bbm base path from a provider's credentials: action,
 * expires_in, access_token and uid are always written raw, and refresh_token is added only for one
 * specific action value. Unlike most builders here, it adds no email, key or client_salt and ends
 * with a trailing '&'.
 */
package com.zalridex.mobile.api.request;

/**
 *
 * bbm/login/
 *
 */
public final class LoginUrl extends BaseUrl {

    private String uid;
    private String action;
    private String expiresIn;
    private String accessToken;
    private String refreshToken;

    public LoginUrl(String action, String uid, String expiresIn, String accessToken, String refreshToken) {
        this.action = action;
        this.uid = uid;
        this.expiresIn = expiresIn;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    @Override
    public final String buildUrl() {
        StringBuffer url = new StringBuffer();

        // set host
        url.append(phoneBbmUrl);
        //set action
        url.append("login/?");

        url.append("action=").append(action).append('&');
        url.append("expires_in=").append(expiresIn).append('&');
        url.append("access_token=").append(accessToken).append('&');
        url.append("uid=").append(uid).append('&');
        // Action must be non-null, because equals is called on it.
        if (action.equals("renren_login")) {
            url.append("refresh_token=").append(refreshToken).append('&');
        }

        return url.toString();
    }

}
