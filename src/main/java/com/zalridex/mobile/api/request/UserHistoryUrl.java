/*
 * Builds the user history query URL under the record base path from the credentials only: the
 * encoded email, then key and client_salt appended as given.
 */
package com.zalridex.mobile.api.request;

/**
 * record/user_history/
 *
 */
public final class UserHistoryUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;

    public UserHistoryUrl (String email, String clientSalt, String key) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
    }

    @Override
    public final String buildUrl() {
        StringBuffer url = new StringBuffer();

        // set host
        url.append(recordUrl);
        //set action
        url.append("user_history/?");

        // Only the last parameter lacks a trailing '&', so the string has no dangling separator.
        url.append("email=").append(encode(email)).append('&');
        url.append("key=").append(key).append('&');
        url.append("client_salt=").append(clientSalt);
        return url.toString();
    }

}
