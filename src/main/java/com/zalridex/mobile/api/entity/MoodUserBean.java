/*
 * Wraps two MoodUserEntity objects, emotion and user, with error and status strings; both entity
 * fields share one type but are set and read separately.
 */
package com.zalridex.mobile.api.entity;

public class MoodUserBean {
	private String error,
					status;
	/**
	 * Either may be null independently of the other.
	 */
	private MoodUserEntity emotion,
							user;
	public MoodUserEntity getEmotion() {
		return emotion;
	}
	public String getError() {
		return error;
	}
	public String getStatus() {
		return status;
	}
	public MoodUserEntity getUser() {
		return user;
	}
	public void setEmotion(MoodUserEntity emotion) {
		this.emotion = emotion;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUser(MoodUserEntity user) {
		this.user = user;
	}
	
}
