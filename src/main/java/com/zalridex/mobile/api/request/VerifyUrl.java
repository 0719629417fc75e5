/*
 * Builds the verify query URL under the bbm base path from the credentials alone.
 */
package com.zalridex.mobile.api.request;

/**
 * 验证请求
 *
 */
public final class VerifyUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;

    public VerifyUrl(String email, String clientSalt, String key) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
    }

    @Override
    public final String buildUrl() {
        StringBuilder url = new StringBuilder();
        
        // set host
        url.append(phoneBbmUrl);

        //set action
        url.append("verify/?");

        url.append("email=").append(encode(email)).append('&');
        
        // Unlike the other builders, this one percent-encodes key as well as email, so characters
        // such as '+' or '/' in it arrive intact; client_salt stays raw.
        url.append("key=").append(encode(key)).append('&');

        url.append("client_salt=").append(clientSalt);
        
        return url.toString();
    }

}
