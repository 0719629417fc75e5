/*
 * Decodes a chat response that holds one message, a message list or a message id, plus error and
 * status. GodBean offers no setters, so this class keeps its own error and status fields with
 * setters and overrides the getters to return them.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class ChatBean extends GodBean {
	private ChatEntity chat;// 指的是，单个聊天消息。
	private ArrayList<ChatEntity> chats;// 指的是，聊天消息列表。
	private String error;
	private int message_id;
	private String status;

	public ChatEntity getChat() {
		return chat;
	}

	public ArrayList<ChatEntity> getChats() {
		return chats;
	}

	@Override
	public String getError() {
		return error;
	}

	public int getMessage_id() {
		return message_id;
	}

	@Override
	public String getStatus() {
		return status;
	}

	public void setChat(ChatEntity chat) {
		this.chat = chat;
	}

	public void setChats(ArrayList<ChatEntity> chats) {
		this.chats = chats;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setMessage_id(int message_id) {
		this.message_id = message_id;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
