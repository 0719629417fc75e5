/*
 * Builds the group search query URL under the phone base path: action, tag_id, page and content
 * are each added only when non-null, content percent-encoded as UTF-8, then the email, key and
 * client_salt tail closes it.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 *
 * group/search/
 *
 */
public final class GroupSearchUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;
    private String action;
    private String tagId;
    private String page;
    private String content;

    public GroupSearchUrl(String email, String clientSalt, String key,
    		String action, String tagId, String page, String content) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
        this.action = action;
        this.tagId = tagId;
        this.page = page;
        this.content = content;
    }

    @Override
    public final String buildUrl() {
        StringBuilder url = new StringBuilder();
        
        // set host
        url.append(phoneUrl);

        //set action
        url.append("group/search/?");

        // Action is optional here; when all four optional values are null, the query starts
        // directly with email=.
        if (action != null) {
        	url.append("action=").append(action).append('&');
        }

        if (tagId != null) {
        	url.append("tag_id=").append(tagId).append('&');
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
        
        // Email goes through the shared encode helper, but key and client_salt are appended
        // exactly as given.
        url.append("email=").append(encode(email)).append('&');
        url.append("key=").append(key).append('&');
        url.append("client_salt=").append(clientSalt);

        return url.toString();
    }

}
