/*
 * Holds a list of PairShowEntity plus status and error strings, and overrides GodBean's getError
 * and getStatus so that code holding it as a GodBean reads these fields.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class PairShowBean extends GodBean{
	private String status,
					error;
	private ArrayList<PairShowEntity> tasks;
	@Override
	public String getError() {
		return error;
	}
	@Override
	public String getStatus() {
		return status;
	}
	public ArrayList<PairShowEntity> getTasks() {
		return tasks;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTasks(ArrayList<PairShowEntity> tasks) {
		this.tasks = tasks;
	}
	
}
