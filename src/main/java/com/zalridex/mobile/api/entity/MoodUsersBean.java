/*
 * Wraps a list of MoodUserEntity with error and status strings; getUsers returns the stored list
 * itself, or null if setUsers was never called.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class MoodUsersBean {
	private String error,
					status;
	private ArrayList<MoodUserEntity> users;
	public String getError() {
		return error;
	}
	public String getStatus() {
		return status;
	}
	public ArrayList<MoodUserEntity> getUsers() {
		return users;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUsers(ArrayList<MoodUserEntity> users) {
		this.users = users;
	}
}
