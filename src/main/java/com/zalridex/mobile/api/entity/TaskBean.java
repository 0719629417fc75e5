/*
 * Carries status and error strings plus TaskEntity data in two forms, a single task and a list
 * tasks, overriding GodBean's getError and getStatus.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class TaskBean extends GodBean {
	private String 	status,
					error;
	/**
	 * task and tasks are independent: setting one leaves the other unchanged, so either may be
	 * null.
	 */
	private TaskEntity task;
	private ArrayList<TaskEntity> tasks;

	@Override
	public String getError() {
		return error;
	}

	@Override
	public String getStatus() {
		return status;
	}

	public TaskEntity getTask() {
		return task;
	}

	public ArrayList<TaskEntity> getTasks() {
		return tasks;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTask(TaskEntity task) {
		this.task = task;
	}

	public void setTasks(ArrayList<TaskEntity> tasks) {
		this.tasks = tasks;
	}
	
}
