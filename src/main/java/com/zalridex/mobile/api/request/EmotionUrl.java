/*
 * Builds the query URL for the emotion endpoint under the phone base path from thirteen
 * constructor strings. buildUrl writes action first, then adds each optional parameter only when
 * it is non-null, and closes with the email, key and client_salt tail. Only desc, address and
 * email are percent-encoded; every other value is appended as given.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * emotion/
 * 动态接口服务
 *
 */
public final class EmotionUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;
    private String action;
    private String tid;
    private String address;
    private String latitude;
    private String longitude;
    private String desc;
    private String imgId;
    private String type;
    private String userId;
    private String baseTid;

    /**
     * Argument order differs from query order: desc comes before address, and longitude before
     * latitude, so callers must pass values in this sequence.
     */
    public EmotionUrl(String email, String clientSalt, String key, String action,
    		String tid, String desc, String address, String longitude, String latitude, 
    		String imgId, String type, String baseTid, String userId) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
        this.action = action;
        this.tid = tid;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.desc = desc;
        this.imgId = imgId;
        this.type = type;
        this.baseTid = baseTid;
        this.userId = userId;
    }

    @Override
    public final String buildUrl() {
        // Action is written without a null check, so a null action appears in the query as the
        // text null.
        StringBuilder url = new StringBuilder();

        // set host
        url.append(phoneUrl);
        //set action
        url.append("emotion/?");

        // 动作
        url.append("action=").append(action).append('&');

        // 动态id
        if (tid != null) {
        	url.append("tid=").append(tid).append('&');
        }

        // Desc and address share one try block; UTF-8 is always available, so both non-null fields
        // are written.
        try {
            if (desc != null) {
            	url.append("desc=").append(URLEncoder.encode(desc, "utf-8")).append('&');
            }

            if (address != null) {
            	url.append("address=").append(URLEncoder.encode(address, "utf-8")).append('&');
            }
		} catch (UnsupportedEncodingException e) {
		}
        
        // Coordinates, image id, type, base_tid and user_id are appended raw and must already be
        // URL-safe, for example "116.39".
        if (longitude != null) {
            url.append("longitude=").append(longitude).append('&');
        }

        if (latitude != null) {
            url.append("latitude=").append(latitude).append('&');
        }

        if (imgId != null) {
        	url.append("img_id=").append(imgId).append('&');
        }

        if (type != null) {
            url.append("type=").append(type).append('&');
        }

        if (baseTid != null) {
        	url.append("base_tid=").append(baseTid).append('&');
        }

        if (userId != null) {
        	url.append("user_id=").append(userId).append('&');
        }

        // Each earlier parameter ends with '&', so this tail closes the string with client_salt
        // and no trailing separator; with only action "a" set, the result reads
        // "emotion/?action=a&email=...&key=...&client_salt=...".
        url.append("email=").append(encode(email)).append('&');
        url.append("key=").append(key).append('&');
        url.append("client_salt=").append(clientSalt);

        return url.toString();
    }

}
