/*
 * Builds the user relation query URL under the bbm base path. RelationAction is not sent itself;
 * it decides whether his_id is included. Action and page follow when non-null, and the encoded
 * email, key and client_salt tail closes it.
 */
package com.zalridex.mobile.api.request;

/**
 *
 * bbm/user/relation/
 *
 */
public final class UserRelationUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;
    private String relationAction;
    private String action;
    private String hisId;
    private String page;

    public UserRelationUrl(String email, String clientSalt, String key, String relationAction, 
    		String action, String hisId, String page) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
        this.relationAction = relationAction;
        this.action = action;
        this.hisId = hisId;
        this.page = page;
    }

    @Override
    public final String buildUrl() {
        StringBuilder url = new StringBuilder();
        
        // set host
        url.append(phoneBbmUrl);

        //set action
        url.append("user/relation/?");

        // RelationAction must be non-null because equals is called on it. Only "set_relation" adds
        // his_id, which is then written even when hisId is null, as the text null.
        if (relationAction.equals("set_relation")) {
            url.append("his_id=").append(hisId).append('&');
        }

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
