// Stand-in for the old Sina Weibo SDK's AccessToken (com.weibo.net), which no registry serves.
package com.weibo.net;

public class AccessToken {

	private final String token;

	private final String secret;

	private long expiresAt;

	public AccessToken(String token, String secret) {
		this.token = token;
		this.secret = secret;
	}

	/**
	 * Takes the lifetime in seconds, as the sign-in answer gives it.
	 */
	public void setExpiresIn(String expiresIn) {
		if (expiresIn != null && expiresIn.length() > 0 && !expiresIn.equals("0")) {
			expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
		}
	}
}
