/*
 * Builds the bind-endpoint URL from type and action alone, with no token values. Pairs go out in a
 * fixed order: type, action, email, key, client_salt.
 */
package com.zalridex.mobile.api.request;

public final class BindStatusRequest extends BaseUrl {

	private String email;
	private String clientSalt;
	private String key;
	/* sns type */
	private String type;
	private String action;

	public BindStatusRequest(String email, String clientSalt, String key, String type, String action) {

		this.email = email;
		this.clientSalt = clientSalt;
		this.key = key;
		this.type = type;
		this.action = action;
	}

	@Override
	public final String buildUrl() {

		StringBuffer builder = new StringBuffer();
		builder.append("http://www.campus.example/phone/app/");
		builder.append("bind/").append('?');

		builder.append("type").append('=').append(type).append('&');
		builder.append("action").append('=').append(action).append('&');
		// email is routed through the inherited encode helper; key and client_salt are appended
		// raw.
		builder.append("email").append('=').append(encode(email)).append('&');
		builder.append("key").append('=').append(key).append('&');
		builder.append("client_salt").append('=').append(clientSalt);

		return builder.toString();
	}
}
