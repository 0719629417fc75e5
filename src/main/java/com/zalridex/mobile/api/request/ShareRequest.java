/*
 * Builds the share URL, which posts a status text under an action and then appends email, key and
 * client_salt. status is URL-encoded as UTF-8 with no null check, so it must be non-null or
 * URLEncoder.encode throws NullPointerException.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class ShareRequest extends BaseUrl {

	private String email;
	private String clientSalt;
	private String key;
	private String action;
	private String status;

	public ShareRequest(String email, String clientSalt, String key, String action, String status) {

		this.email = email;
		this.clientSalt = clientSalt;
		this.key = key;
		this.action = action;
		this.status = status;
	}

	@Override
	public final String buildUrl() {

		StringBuilder builder = new StringBuilder();
		builder.append("http://www.campus.example/phone/app/");
		builder.append("share/").append('?');

		builder.append("action").append('=').append(action).append('&');

		try {
			// If UTF-8 encoding is reported unsupported, the status pair is omitted and the URL
			// still builds.
			builder.append("status").append('=').append(URLEncoder.encode(status, "utf-8")).append('&');
		} catch (UnsupportedEncodingException e) {
		}
		// client_salt stays last because it is the only pair written without a trailing '&'.
		builder.append("email").append('=').append(encode(email)).append('&');
		builder.append("key").append('=').append(key).append('&');
		builder.append("client_salt").append('=').append(clientSalt);

		return builder.toString();
	}
}
