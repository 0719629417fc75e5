/*
 * Builds the message query URL under the bbm base path, adding action, form, message_id and
 * from_id when non-null, none of them encoded, then the email, key and client_salt tail.
 */
package com.zalridex.mobile.api.request;

/**
 *
 * bbm/message/
 *
 */
public final class MessageUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;
    private String form;
    private String action;
    private String messageId;
    private String fromId;

    /**
     * The formType argument is stored as form and is sent as the form parameter.
     */
    public MessageUrl(String email, String clientSalt, String key,
    		String action, String formType, String messageId, String fromId) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
        this.action = action;
        this.form = formType;
        this.messageId = messageId;
        this.fromId = fromId;
    }

    @Override
    public final String buildUrl() {
        StringBuffer url = new StringBuffer();

        // set host
        url.append(phoneBbmUrl);
        //set action
        url.append("message/?");

        if (action != null) {
            url.append("action=").append(action).append('&');
        }

        // For example, action "list" and form "1" with both ids null give
        // "message/?action=list&form=1&email=...&key=...&client_salt=...".
        if (form != null) {
        	url.append("form=").append(form).append('&');
        }

        if (messageId != null) {
        	url.append("message_id=").append(messageId).append('&');
        }

        if (fromId != null) {
            url.append("from_id=").append(fromId).append('&');
        }

        // Only email is encoded; key and client_salt go in as given.
        url.append("email=").append(encode(email)).append('&');
        url.append("key=").append(key).append('&');
        url.append("client_salt=").append(clientSalt);

        return url.toString();
    }

}
