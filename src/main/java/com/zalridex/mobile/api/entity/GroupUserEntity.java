package com.zalridex.mobile.api.entity;

/**
 * One membership: a user in a group (tbl_group_user).
 */
public class GroupUserEntity {
	private int group_id;// 群ID
	private int user_id;// 用户ID

	public int getGroup_id() {
		return group_id;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
}
