/*
 * Builds the record like query URL under the record base path: record_id and like are added raw
 * when non-null, then the encoded email, key and client_salt tail.
 */
package com.zalridex.mobile.api.request;

/**
 * record/like/
 *
 */
public final class RecordLikeUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;
    private String like;
    private String recordId;

    /**
     * The constructor takes recordId before like, matching the query order.
     */
    public RecordLikeUrl(String email, String clientSalt, String key,
    		String recordId, String like) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
        this.recordId = recordId;
        this.like = like;
    }

    @Override
    public final String buildUrl() {
        StringBuffer url = new StringBuffer();
        
        // set host
        url.append(recordUrl);

        //set action
        url.append("like/?");

        if (recordId != null) {
            url.append("record_id=").append(recordId).append('&');
        }

        if (like != null) {
        	url.append("like=").append(like).append('&');
        }

        // For example, record id "42" and like "1" give
        // "like/?record_id=42&like=1&email=...&key=...&client_salt=...".
        url.append("email=").append(encode(email)).append('&');

        url.append("key=").append(key).append('&');
        
        url.append("client_salt=").append(clientSalt);

        return url.toString();
    }

}
