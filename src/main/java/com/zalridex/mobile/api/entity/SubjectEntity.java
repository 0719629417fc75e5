/*
 * Pairs a string, con, with an int, icon; both are stored and returned unchanged.
 */
package com.zalridex.mobile.api.entity;

public class SubjectEntity {
	private String con;
	private int 	icon;
	public String getCon() {
		return con;
	}

	public int getIcon() {
		return icon;
	}

	public void setCon(String con) {
		this.con = con;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

}
