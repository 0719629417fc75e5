/*
 * Builds the GET URL for the bind endpoint, which links an sns account to the user. It carries the
 * sns token values together with the email, key and client_salt triple. The constructor only
 * stores values, and buildUrl writes them as query pairs in a fixed order. It adds refresh_token
 * only when type is "renren" and api_name only when type is "qq", and every URL ends with email,
 * key and client_salt.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class BindAccountRequest extends BaseUrl {

	private String email;
	private String clientSalt;
	private String key;
	/* sns type */
	private String type;
	private String action;
	private String apiId;
	private String expiresIn;
	private String accessToken;
	/* only sent for renren */
	private String refreshToken;
	/* only sent for qq */
	private String apiName;

	public BindAccountRequest(String email, String clientSalt, String key, String type, String action, String apiId,
			String expiresIn, String accessToken, String refreshToken, String apiName) {
		super();
		this.email = email;
		this.clientSalt = clientSalt;
		this.key = key;
		this.type = type;
		this.action = action;
		this.apiId = apiId;
		this.expiresIn = expiresIn;
		this.accessToken = accessToken;
		this.refreshToken = refreshToken;
		this.apiName = null;
	}

	@Override
	public final String buildUrl() {

		StringBuffer builder = new StringBuffer();
		builder.append("http://www.campus.example/phone/app/");
		builder.append("bind/").append('?');

		builder.append("type").append('=').append(type).append('&');
		builder.append("action").append('=').append(action).append('&');
		builder.append("api_id").append('=').append(apiId).append('&');
		builder.append("expires_in").append('=').append(expiresIn).append('&');
		builder.append("access_token").append('=').append(accessToken).append('&');
		// type must not be null, because equals is called on it here and a null would throw
		// NullPointerException. The two provider checks are independent, but one type can match
		// only one of them.
		if (type.equals("renren")) {
			builder.append("refresh_token").append('=').append(refreshToken).append('&');
		}
		if (type.equals("qq")) {
			try {
				builder.append("api_name").append('=').append(URLEncoder.encode(apiName, "utf-8")).append('&');
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// Only email goes through the inherited encode helper; key and client_salt are appended
		// exactly as passed in.
		builder.append("email").append('=').append(encode(email)).append('&');
		builder.append("key").append('=').append(key).append('&');
		// client_salt is the one pair with no trailing '&', so it has to stay last; moving any
		// pair after it would leave the query without a separator.
		builder.append("client_salt").append('=').append(clientSalt);

		return builder.toString();
	}
}
