/*
 * Builds the single-user query URL under the bbm base path: user_id is added when non-null,
 * followed by the encoded email, key and client_salt.
 */
package com.zalridex.mobile.api.request;

/**
 *
 * bbm/user/
 *
 */
public final class UserUrl extends BaseUrl {

    private String userId;
    private String email;
    private String clientSalt;
    private String key;

    public UserUrl(String email, String clientSalt, String key, String userId) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
        this.userId = userId;
    }

    @Override
    public final String buildUrl() {
        StringBuffer url = new StringBuffer();
        
        // set host
        url.append(phoneBbmUrl);
        
        //set action
        url.append("user/?");
        
        // With userId null, the query starts at email=, as in
        // "user/?email=...&key=...&client_salt=...".
        if (userId != null) {
            url.append("user_id=").append(userId).append('&');
        }
        url.append("email=").append(encode(email)).append('&');
        url.append("key=").append(key).append('&');
        url.append("client_salt=").append(clientSalt);

        return url.toString();
    }

}
