/*
 * Holds a list of TagEntity with status and error strings, overriding GodBean's getError and
 * getStatus to return these fields.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class TagBean extends GodBean {
	private String 	status,
					error;
	private ArrayList<TagEntity> tags;
	@Override
	public String getError() {
		return error;
	}

	@Override
	public String getStatus() {
		return status;
	}

	/**
	 * Returns the stored list itself, or null if unset.
	 */
	public ArrayList<TagEntity> getTags() {
		return tags;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTags(ArrayList<TagEntity> tags) {
		this.tags = tags;
	}
	
}
