/*
 * Wraps one SubEntity, read through getMain_sub, with error and status strings; each setter stores
 * its value as given.
 */
package com.zalridex.mobile.api.entity;

public class SubBean {
	private String error,
					status;
	private SubEntity main_sub;
	public String getError() {
		return error;
	}
	public SubEntity getMain_sub() {
		return main_sub;
	}
	public String getStatus() {
		return status;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setMain_sub(SubEntity main_sub) {
		this.main_sub = main_sub;
	}
	public void setStatus(String status) {
		this.status = status;
	}

}
