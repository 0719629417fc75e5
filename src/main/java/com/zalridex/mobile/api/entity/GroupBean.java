/*
 * Decodes a single-group response: the group's GroupEntity, its member list of UserEntity, and the
 * error and status strings. It does not extend GodBean, so it declares its own getters.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class GroupBean {
	private String status;
	private String error;
	private GroupEntity group;
	private ArrayList<UserEntity> members;

	public String getError() {
		return error;
	}

	public GroupEntity getGroup() {
		return group;
	}

	public ArrayList<UserEntity> getMembers() {
		return members;
	}

	public String getStatus() {
		return status;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setGroup(GroupEntity group) {
		this.group = group;
	}

	public void setMembers(ArrayList<UserEntity> members) {
		this.members = members;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
