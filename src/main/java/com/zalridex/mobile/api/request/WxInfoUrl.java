/*
 * Builds the wxinfo query URL under the bbm base path from the credentials only: the encoded
 * email, key and client_salt, with no trailing separator.
 */
package com.zalridex.mobile.api.request;

/**
 * bbm/wxinfo/
 *
 */
public final class WxInfoUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;

    public WxInfoUrl(String email, String clientSalt, String key) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
    }

    @Override
    public final String buildUrl() {
        StringBuffer url = new StringBuffer();
        
        // set host
        url.append(phoneBbmUrl);

        //set action
        url.append("wxinfo/?");

        // Email is encoded through the shared helper; key and client_salt are appended exactly as
        // given.
        url.append("email=").append(encode(email)).append('&');
        
        url.append("key=").append(key).append('&');

        url.append("client_salt=").append(clientSalt);
        
        return url.toString();
    }

}
