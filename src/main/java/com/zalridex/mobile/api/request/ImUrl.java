/*
 * Builds the instant-message query URL under the phone base path: tid, emotion_id, to_id and
 * content are each optional and are added in that order when non-null, with content
 * percent-encoded, followed by the email, key and client_salt tail.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * im/
 *
 */
public final class ImUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;
    private String toId;
    private String content;
    private String tid;
    private String emotionId;

    /**
     * The constructor takes tid, content, toId and emotionId in a different order from the query,
     * so arguments map to parameters by name, not by their position in the URL.
     */
    public ImUrl(String email, String clientSalt, String key,
    		String tid, String content, String toId, String emotionId) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
        this.tid = tid;
        this.emotionId = emotionId;
        this.content = content;
        this.toId = toId;
    }

    @Override
    public final String buildUrl() {
        StringBuffer url = new StringBuffer();

        // set host
        url.append(phoneUrl);
        //set action
        url.append("im/?");

        if (tid != null) {
            url.append("tid=").append(tid).append('&');
        }

        if (emotionId != null) {
        	url.append("emotion_id=").append(emotionId).append('&');
        }

        if (toId != null) {
            url.append("to_id=").append(toId).append('&');
        }

        // Content is free text, so it is encoded; the id fields above are appended raw.
        if (content != null) {
        	try {
				url.append("content=").append(URLEncoder.encode(content, "utf-8")).append('&');
			} catch (UnsupportedEncodingException e) {
			}
        }

        url.append("email=").append(encode(email)).append('&');

        url.append("key=").append(key).append('&');
        
        url.append("client_salt=").append(clientSalt);

        return url.toString();
    }

}
