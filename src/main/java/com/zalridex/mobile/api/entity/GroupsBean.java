/*
 * Holds the list of all groups returned by the server, along with error and status; GroupsParser
 * fills it and returns it unchanged.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

/**
 * 查询所有群的信息
 * 
 * 
 */
public class GroupsBean {
	private String error;
	/**
	 * Null when the JSON lacks a groups key.
	 */
	private ArrayList<GroupEntity> groups;
	private String status;

	public String getError() {
		return error;
	}

	public ArrayList<GroupEntity> getGroups() {
		return groups;
	}

	public String getStatus() {
		return status;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setGroups(ArrayList<GroupEntity> groups) {
		this.groups = groups;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
