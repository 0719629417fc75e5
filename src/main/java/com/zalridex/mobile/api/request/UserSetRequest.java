/*
 * Builds the user/set URL that updates account settings, with optional pairs written before the
 * login triple. Two constructors cover two uses. One sets the theme picture and the upload flag.
 * The other chains to the first with both of those null and then sets only the password. Each
 * optional pair is added only when non-null, and only the password is URL-encoded as UTF-8.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UserSetRequest extends BaseUrl {

	private String email;
	private String clientSalt;
	private String key;
	/* optional */
	private String img;
	/* optional */
	private String deleteImage;
	/* optional */
	private String headImage;
	/* optional */
	private String themePic;
	/* optional */
	private String password;
	/* optional */
	private String setImageWhenUpload;

	/**
	 * password is left null, so URLs built from this constructor carry no pwd pair.
	 */
	public UserSetRequest(String email, String clientSalt, String key, String themePic,
			String setImageWhenUpload) {

		this.email = email;
		this.clientSalt = clientSalt;
		this.key = key;
		this.img = null;
		this.deleteImage = null;
		this.headImage = null;
		this.themePic = themePic;
		this.password = null;
		this.setImageWhenUpload = setImageWhenUpload;
	}

	/**
	 * Chaining with a null themePic and a null setImageWhenUpload leaves only pwd before the login
	 * triple, giving ".../user/set/?pwd=...&email=...&key=...&client_salt=...".
	 */
	public UserSetRequest(String email, String clientSalt, String key, String password) {
		this(email, clientSalt, key, null, null);
		this.password = password;
	}

	@Override
	public final String buildUrl() {

		StringBuffer builder = new StringBuffer();
		builder.append("http://www.campus.example/phone/app/");
		builder.append("user/set/").append('?');

		if (img != null) {
			builder.append("img").append('=').append(img).append('&');
		}
		if (deleteImage != null) {
			builder.append("del_image").append('=').append(deleteImage).append('&');
		}
		if (headImage != null) {
			builder.append("head_image").append('=').append(headImage).append('&');
		}
		if (themePic != null) {
			builder.append("theme_pic").append('=').append(themePic).append('&');
		}
		// The password is encoded because it may contain '&', '=' or spaces that would otherwise
		// break the query; if encoding fails, the pwd pair is omitted.
		if (password != null) {
			try {
				builder.append("pwd").append('=').append(URLEncoder.encode(password, "utf-8")).append('&');
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (setImageWhenUpload != null) {
			builder.append("set_image_when_upload").append('=').append(setImageWhenUpload).append('&');
		}
		// email, key and client_salt always end the query, with client_salt last and unterminated.
		builder.append("email").append('=').append(encode(email)).append('&');
		builder.append("key").append('=').append(key).append('&');
		builder.append("client_salt").append('=').append(clientSalt);

		return builder.toString();
	}
}
