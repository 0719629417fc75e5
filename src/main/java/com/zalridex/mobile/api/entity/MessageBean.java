/*
 * Pairs one MessageEntity with two status strings, error and status; the setters store each value
 * as given and nothing ties the three together, so any of them may be null.
 */
package com.zalridex.mobile.api.entity;

public class MessageBean {
	private String error,
					status;
	private MessageEntity message;
	public String getError() {
		return error;
	}

	public MessageEntity getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setMessage(MessageEntity message) {
		this.message = message;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	
	
}
