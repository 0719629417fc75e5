/*
 * Builds the register_new URL for a three-step sign-up, and the action value selects the step.
 * ask_code sends a phone number, check_code sends user_id and code, and register sends the
 * profile. The action pair is always written first, and then exactly one branch adds its fields.
 * Free-text profile values are URL-encoded as UTF-8.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class RegisterRequest extends BaseUrl {

	/* ask_code, check_code or register */
	private String action;
	private String email;
	private String clientSalt;
	/* register: optional */
	private String joinedFrom;
	/* ask_code: the phone number; check_code: the code */
	private String code;
	/* check_code and register */
	private String userId;
	/* register: optional */
	private String password;
	/* register: required */
	private String name;
	/* register: required */
	private String gender;
	/* register: required */
	private String university;

	public RegisterRequest(String email, String clientSalt, String action, String userId, String code,
			String password, String name, String gender, String university, String joinedFrom) {

		this.email = email;
		this.clientSalt = clientSalt;
		this.action = action;
		this.userId = userId;
		this.code = code;
		this.password = password;
		this.name = name;
		this.gender = gender;
		this.university = university;
		this.joinedFrom = joinedFrom;
	}

	@Override
	public final String buildUrl() {

		StringBuilder builder = new StringBuilder();
		builder.append("http://www.campus.example/phone/app/");
		builder.append("register_new/").append('?');

		builder.append("action").append('=').append(action).append('&');

		// action must not be null. Any value other than the three known ones yields only the
		// action pair, for example ".../register_new/?action=foo&".
		if (action.equals("ask_code")) {

			// In the ask_code step the code field holds the phone number, which is sent under the
			// parameter name phone.
			builder.append("phone").append('=').append(code).append('&');

		} else if (action.equals("check_code")) {

			builder.append("user_id").append('=').append(userId).append('&');
			builder.append("code").append('=').append(code).append('&');

		} else if (action.equals("register")) {

			if (joinedFrom != null) {
				builder.append("joined_from").append('=').append(joinedFrom).append('&');
			}

			try {
				builder.append("user_id").append('=').append(userId).append('&');

				if (password != null) {
					builder.append("pwd").append('=').append(URLEncoder.encode(password, "utf-8")).append('&');
				}
				// name and university must be non-null here, because URLEncoder.encode throws
				// NullPointerException on null; password is simply skipped when null. If encoding
				// fails, every pair after the failing one is left out.
				builder.append("name").append('=').append(URLEncoder.encode(name, "utf-8")).append('&');
				builder.append("gender").append('=').append(gender).append('&');
				builder.append("university").append('=').append(URLEncoder.encode(university, "utf-8")).append('&');

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// Every branch leaves the returned URL ending in '&'.
		return builder.toString();
	}
}
