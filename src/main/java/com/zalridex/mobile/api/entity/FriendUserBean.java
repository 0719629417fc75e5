/*
 * Decodes a friend-list response into three FriendEntity lists (friends, following and followed)
 * plus error and status. Like ChatBean, it keeps its own error and status fields with setters and
 * overrides the GodBean getters; FriendParser reads each list separately.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class FriendUserBean extends GodBean {
	private String error;
	/**
	 * Null, not empty, when the JSON has no such key.
	 */
	private ArrayList<FriendEntity> followed;
	private ArrayList<FriendEntity> following;
	private ArrayList<FriendEntity> friends;
	private String status;

	@Override
	public String getError() {
		return error;
	}

	public ArrayList<FriendEntity> getFollowed() {
		return followed;
	}

	public ArrayList<FriendEntity> getFollowing() {
		return following;
	}

	public ArrayList<FriendEntity> getFriends() {
		return friends;
	}

	@Override
	public String getStatus() {
		return status;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setFollowed(ArrayList<FriendEntity> followed) {
		this.followed = followed;
	}

	public void setFollowing(ArrayList<FriendEntity> following) {
		this.following = following;
	}

	public void setFriends(ArrayList<FriendEntity> friends) {
		this.friends = friends;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
