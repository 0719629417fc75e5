/*
 * Carries one response's error and status strings plus two image lists as a GodBean subclass; it
 * holds no logic, so each field stays null until its setter runs.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class TaskImgBean extends GodBean {
	private  String error;
	private  String status;
	/**
	 * Plain strings here, whereas task_img_m holds TaskImgEntity objects.
	 */
	private  ArrayList<String>  task_img_l;
	private ArrayList<TaskImgEntity> task_img_m;

	public String getError() {
		return error;
	}

	public String getStatus() {
		return status;
	}

	public ArrayList<String> getTask_img_l() {
		return task_img_l;
	}

	public ArrayList<TaskImgEntity> getTask_img_m() {
		return task_img_m;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTask_img_l(ArrayList<String> task_img_l) {
		this.task_img_l = task_img_l;
	}

	public void setTask_img_m(ArrayList<TaskImgEntity> task_img_m) {
		this.task_img_m = task_img_m;
	}
}
