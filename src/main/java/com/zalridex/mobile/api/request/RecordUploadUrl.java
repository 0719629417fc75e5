/*
 * Builds the record upload query URL under the record base path from the credentials alone, in the
 * same email, key, client_salt order as the other record builders; only email is encoded.
 */
package com.zalridex.mobile.api.request;

/**
 * record/upload/
 *
 */
public final class RecordUploadUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;

    public RecordUploadUrl(String email, String clientSalt, String key) {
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
        url.append("upload/?");
        
        // No '&' follows client_salt, so code that appends more parameters must add one first.
        url.append("email=").append(encode(email)).append('&');
        url.append("key=").append(key).append('&');
        url.append("client_salt=").append(clientSalt);

        return url.toString();
    }

}
