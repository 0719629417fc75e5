/*
 * Builds the search URL from up to three optional filters followed by the required email, key and
 * client_salt. Each filter is added only when it is non-null. value and universityId are
 * URL-encoded as UTF-8, while type is appended raw.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class SearchRequest extends BaseUrl {

	private String email;
	private String clientSalt;
	private String key;
	/* optional */
	private String type;
	/* optional */
	private String value;
	/* optional */
	private String universityId;

	public SearchRequest(String email, String clientSalt, String key, String type,
			String value, String universityId) {

		this.email = email;
		this.clientSalt = clientSalt;
		this.key = key;
		this.type = type;
		this.value = value;
		this.universityId = universityId;
	}

	@Override
	public final String buildUrl() {

		StringBuffer builder = new StringBuffer();
		builder.append("http://www.campus.example/phone/app/");
		builder.append("search/").append('?');

		// With all three filters null the result is just
		// ".../search/?email=...&key=...&client_salt=...".
		if (value != null) {
			try {
				builder.append("value").append('=').append(URLEncoder.encode(value, "utf-8")).append('&');
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (type != null) {
			builder.append("type").append('=').append(type).append('&');
		}
		if (universityId != null) {
			try {
				// The universityId field is sent under the parameter name university, and it is
				// dropped if encoding fails.
				builder.append("university").append('=').append(URLEncoder.encode(universityId, "utf-8")).append('&');
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// The login triple always closes the query, and client_salt carries no trailing '&'.
		builder.append("email").append('=').append(encode(email)).append('&');
		builder.append("key").append('=').append(key).append('&');
		builder.append("client_salt").append('=').append(clientSalt);

		return builder.toString();
	}
}
