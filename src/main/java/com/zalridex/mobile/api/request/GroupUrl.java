/*
 * Builds the group endpoint query URL under the phone base path. Action is always written; type,
 * realm, group_id, page, content and user_id are added only when non-null, with realm and content
 * percent-encoded; the email, key and client_salt tail closes it.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 *
 * group/?action=
 *
 */
public final class GroupUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;
    private String action;
    private String type;
    private String realm;
    private String groupId;
    private String page;
    private String content;
    private String userId;

    public GroupUrl(String email, String clientSalt, String key,
    		String action, String type, String realm, String groupId,
    		String page, String content, String userId) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
        this.action = action;
        this.type = type;
        this.realm = realm;
        this.groupId = groupId;
        this.page = page;
        this.content = null;
        this.userId = userId;
    }

    @Override
    public final String buildUrl() {
        StringBuilder url = new StringBuilder();
        
        // set host
        url.append(phoneUrl);

        //set action
        url.append("group/?");

        // There is no check here, so a null action is written as the text null.
        url.append("action=").append(action).append('&');

        if (type != null) {
            url.append("type=").append(type).append('&');
        }
        // Realm is encoded so that spaces and non-ASCII characters survive; for example, a space
        // becomes "+".
        if (realm != null) {
        	try {
				url.append("realm=").append(URLEncoder.encode(realm, "utf-8")).append('&');
			} catch (UnsupportedEncodingException e) {
			}
        }
        
        // Group_id, page and user_id are appended raw and must already be URL-safe.
        if (groupId != null) {
        	url.append("group_id=").append(groupId).append('&');
        }

        if (page != null) {
            url.append("page=").append(page).append('&');
        }

        if (content != null) {
        	try {
				url.append("content=").append(URLEncoder.encode(content, "utf-8")).append('&');
			} catch (UnsupportedEncodingException e) {
			}
        }

        if (userId != null) {
        	url.append("user_id=").append(userId).append('&');  
        }
        
        // Every optional parameter ends with '&', which lets the tail start directly with email=;
        // client_salt comes last and has no separator.
        url.append("email=").append(encode(email)).append('&');
        url.append("key=").append(key).append('&');
        url.append("client_salt=").append(clientSalt);

        return url.toString();
    }

}
