/*
 * Wraps a list of MessageEntity with error and status strings.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class MessagesBean {
	private String error,
					status;
	private ArrayList<MessageEntity>  messages;
	public String getError() {
		return error;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through it changes this bean;
	 * null until setMessages is called.
	 */
	public ArrayList<MessageEntity> getMessages() {
		return messages;
	}

	public String getStatus() {
		return status;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setMessages(ArrayList<MessageEntity> messages) {
		this.messages = messages;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	
	
}
