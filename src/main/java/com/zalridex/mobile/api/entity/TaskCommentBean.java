/*
 * Holds a list of TaskCommentEntity with status, error and an extra action string; getError and
 * getStatus override GodBean's, so GodBean callers read these fields.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class TaskCommentBean extends GodBean
{
	private String 	status,
					error,
					action;
	private ArrayList<TaskCommentEntity> comments;
	public String getAction() {
		return action;
	}
	/**
	 * Returns the stored list itself, or null before setComments runs.
	 */
	public ArrayList<TaskCommentEntity> getComments() {
		return comments;
	}
	@Override
	public String getError() {
		return error;
	}
	@Override
	public String getStatus() {
		return status;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setComments(ArrayList<TaskCommentEntity> comments) {
		this.comments = comments;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
}
