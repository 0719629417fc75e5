/*
 * Builds the user-set query URL under the bbm base path for changing one profile field. Action
 * names the field and content carries the value, percent-encoded. Optional coordinates and an
 * encoded address may follow, and the encoded email, key and client_salt tail ends it.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 用户修改信息 bbm/user/set
 */
public final class UserSetUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;
    private String action;
    private String content;
    private String latitude;
    private String longitude;
    private String address;

    /**
     * Latitude comes before longitude in the arguments, matching the query order.
     */
    public UserSetUrl(String email, String clientSalt, String key, String action, 
    		String content, String latitude, String longitude, String address) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
        this.action = action;
        this.content = content;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    @Override
    public final String buildUrl() {
        StringBuffer url = new StringBuffer();

        url.append(phoneBbmUrl);
        url.append("user/set/?");

        // Each named branch writes the same text the final else would produce for that value, so
        // any non-null action yields "action=" plus the action and '&'; for example, "desc" gives
        // "action=desc&". A null action leaves the parameter out.
        if (action != null) {
        	if(action.equals("name")) {
        		url.append("action=name&");
        	} else if (action.equals("gender")) {
        		url.append("action=gender&");
        	} else if (action.equals("qq")) {
        		url.append("action=qq&");
        	} else if (action.equals("mobile")) {
        		url.append("action=mobile&");
        	} else if (action.equals("school")) {
        		url.append("action=school&");
        	} else if (action.equals("desc")) {
        		url.append("action=desc&");
        	} else {
        		url.append("action=").append(action).append('&');
        	}
        	
        }
        
        // Content holds the new field value as free text, so it is encoded; for example, a space
        // becomes '+'.
        if (content != null) {
        	try {
				url.append("content=").append(URLEncoder.encode(content, "utf-8")).append('&');
			} catch (UnsupportedEncodingException e) {
			}
        }

        // Coordinates are appended raw and must already be URL-safe.
        if (latitude != null) {
            url.append("latitude=").append(latitude).append('&');
        }

        if (longitude != null) {
            url.append("lontitude=").append(longitude).append('&');
        }

        // Address is encoded the same way as content.
        if (address != null) {
        	try {
				url.append("address=").append(URLEncoder.encode(address, "utf-8")).append('&');
			} catch (UnsupportedEncodingException e) {
			}
        	
        }
        
        url.append("email=").append(encode(email)).append('&');
        url.append("key=").append(key).append('&');
        url.append("client_salt=").append(clientSalt);

        return url.toString();
    }

}
