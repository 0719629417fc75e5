/*
 * Builds the subject URL, which carries only the login triple. email goes through the inherited
 * encode helper, key and client_salt are appended as given, and client_salt comes last with no
 * trailing '&'.
 */
package com.zalridex.mobile.api.request;

public final class SubjectRequest extends BaseUrl {

	private String email;
	private String clientSalt;
	private String key;

	public SubjectRequest(String email, String clientSalt, String key) {

		this.email = email;
		this.clientSalt = clientSalt;
		this.key = key;
	}

	@Override
	public final String buildUrl() {

		StringBuffer builder = new StringBuffer();
		builder.append("http://www.campus.example/phone/app/");
		builder.append("subject/").append('?');

		builder.append("email").append('=').append(encode(email)).append('&');
		builder.append("key").append('=').append(key).append('&');
		builder.append("client_salt").append('=').append(clientSalt);

		return builder.toString();
	}
}
