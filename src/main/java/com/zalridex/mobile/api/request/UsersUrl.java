/*
 * Builds the users listing query URL under the bbm base path: action and page are optional and are
 * added raw when non-null, then the encoded email, key and client_salt tail.
 */
package com.zalridex.mobile.api.request;

/**
 * bbm/users/
 *
 */
public final class UsersUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;
    private String page;
    private String action;

    /**
     * Action precedes page both in the arguments and in the query.
     */
    public UsersUrl(String email, String clientSalt, String key, String action, String page) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
        this.action = action;
        this.page = page;
    }

    @Override
    public final String buildUrl() {
        StringBuffer url = new StringBuffer();
        
        // set host
        url.append(phoneBbmUrl);

        //set action
        url.append("users/?");

        // For example, action "near" and page "1" give
        // "users/?action=near&page=1&email=...&key=...&client_salt=...".
        if (action != null) {
        	url.append("action=").append(action).append('&');
        }
        
        if (page != null) {
            url.append("page=").append(page).append('&');
        }

        url.append("email=").append(encode(email)).append('&');
        
        url.append("key=").append(key).append('&');
        
        url.append("client_salt=").append(clientSalt);
        
        return url.toString();
    }

}
