/*
 * Base bean with read-only error and status; since it has no setters, subclasses override both
 * getters.
 */
package com.zalridex.mobile.api.entity;

/**
 * Bean的基类
 * 
 */
public class GodBean {
	private String error;
	private String status;

	public String getError() {
		return error;
	}

	public String getStatus() {
		return status;
	}
}
