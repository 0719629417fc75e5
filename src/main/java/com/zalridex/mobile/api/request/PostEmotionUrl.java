/*
 * Builds the post_emotion query URL under the phone base path. Desc and address are
 * percent-encoded; longitude, latitude and level are appended raw; each is added only when
 * non-null. The email, key and client_salt tail always closes the string, and there is no action
 * parameter.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * post_emotion/
 *
 */
public final class PostEmotionUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;
    private String address;
    private String latitude;
    private String longitude;
    private String desc;
    private String level;

    /**
     * Arguments arrive as desc, level, address, longitude, latitude, while the URL order is desc,
     * address, longitude, latitude, level.
     */
    public PostEmotionUrl(String email, String clientSalt, String key, String desc, String level, 
    		String address, String longitude, String latitude) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
        this.desc = desc;
        this.level = level;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public final String buildUrl() {
        StringBuffer url = new StringBuffer();

        // set host
        url.append(phoneUrl);
        //set action
        url.append("post_emotion/?");

        // Both text fields sit in one try block, since encoding with UTF-8 cannot fail on Java.
        try {
            if (desc != null) {
                url.append("desc=").append(URLEncoder.encode(desc, "utf-8")).append('&');
            }

            if (address != null) {
            	url.append("address=").append(URLEncoder.encode(address, "utf-8")).append('&');
            }

        } catch (UnsupportedEncodingException e1) {
        }

    	if (longitude != null) {
    	    url.append("longitude=").append(longitude).append('&');
    	}

    	if (latitude != null) {
    	    url.append("latitude=").append(latitude).append('&');
    	}

        if (level != null) {
        	url.append("level=").append(level).append('&');
        }

        // For example, desc "hi there" with all other optional values null yields
        // "post_emotion/?desc=hi+there&email=...&key=...&client_salt=...".
        url.append("email=").append(encode(email)).append('&');
        url.append("key=").append(key).append('&');
        url.append("client_salt=").append(clientSalt);

        return url.toString();
    }

}
