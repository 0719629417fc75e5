/*
 * Builds a login query URL under the bbm base path that carries only the action and the encoded
 * email, ending with a trailing '&'.
 */
package com.zalridex.mobile.api.request;

/**
 *
 * bbm/login/
 *
 */
public final class MobileLoginUrl extends BaseUrl {

    private String email;
    private String action;

    public MobileLoginUrl(String action, String email) {
        this.email = email;
        this.action = action;
    }

    @Override
    public final String buildUrl() {
        StringBuffer url = new StringBuffer();
        
        // set host
        url.append(phoneBbmUrl);

        //set action
        url.append("login/?");

        // Action is written only when it equals "mobile_login"; any other value is dropped, and a
        // null action throws NullPointerException.
        if (action.equals("mobile_login")) {
        	url.append("action=").append(action).append('&');
        }

        url.append("email=").append(encode(email)).append('&');

        return url.toString();
    }

}
