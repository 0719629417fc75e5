/*
 * Holds five strings for one entry: a title plus a name and an image string for each of two
 * people, boy and girl, all set and returned unchanged.
 */
package com.zalridex.mobile.api.entity;

public class PairShowEntity {
	/**
	 * All five fields are null until their setters run.
	 */
	private String 	boy_img,
					boy_name,
					girl_img,
					girl_name,
					title;

	public String getBoy_img() {
		return boy_img;
	}

	public String getBoy_name() {
		return boy_name;
	}

	public String getGirl_img() {
		return girl_img;
	}

	public String getGirl_name() {
		return girl_name;
	}

	public String getTitle() {
		return title;
	}

	public void setBoy_img(String boy_img) {
		this.boy_img = boy_img;
	}

	public void setBoy_name(String boy_name) {
		this.boy_name = boy_name;
	}

	public void setGirl_img(String girl_img) {
		this.girl_img = girl_img;
	}

	public void setGirl_name(String girl_name) {
		this.girl_name = girl_name;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
}
