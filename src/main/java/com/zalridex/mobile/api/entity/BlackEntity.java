/*
 * Stores one blacklist entry as group, topic and user ids plus a type, each with a getter and
 * setter; unset fields read as 0, so a missing topic id looks like id 0.
 */
package com.zalridex.mobile.api.entity;

/**
 * 群黑名单的实体类。
 * 
 * 
 */
public class BlackEntity {
	private int group_id;
	private int topic_id;
	private int type;
	private int user_id;

	public int getGroup_id() {
		return group_id;
	}

	public int getTopic_id() {
		return topic_id;
	}

	public int getType() {
		return type;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

	public void setTopic_id(int topic_id) {
		this.topic_id = topic_id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
}
