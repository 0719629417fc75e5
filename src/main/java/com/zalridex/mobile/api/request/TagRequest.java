/*
 * Builds the tag URL from email, key and client_salt. Any page pair is placed ahead of them, so
 * that client_salt stays the last pair with no trailing '&'.
 */
package com.zalridex.mobile.api.request;

public final class TagRequest extends BaseUrl {

	private String email;
	private String clientSalt;
	private String key;
	/* optional */
	private String page;

	public TagRequest(String email, String clientSalt, String key, String page) {

		this.email = email;
		this.clientSalt = clientSalt;
		this.key = key;
		this.page = null;
	}

	@Override
	public final String buildUrl() {

		StringBuffer builder = new StringBuffer();
		builder.append("http://www.campus.example/phone/app/");
		builder.append("tag/").append('?');

		if (page != null) {
			builder.append("page").append('=').append(page).append('&');
		}
		// Only email is passed through the inherited encode helper; key and client_salt go in as
		// given.
		builder.append("email").append('=').append(encode(email)).append('&');
		builder.append("key").append('=').append(key).append('&');
		builder.append("client_salt").append('=').append(clientSalt);

		return builder.toString();
	}
}
