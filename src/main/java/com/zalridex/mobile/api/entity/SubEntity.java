/*
 * Holds one int, activity, and four strings, btn_tx, img, text and type, each behind a plain
 * getter and setter.
 */
package com.zalridex.mobile.api.entity;

public class SubEntity {
	private int 	activity;
	/**
	 * type is a String here, unlike the int type field in MoodEntity.
	 */
	private String 	btn_tx,
					img,
					text,
					type;
	public int getActivity() {
		return activity;
	}
	public String getBtn_tx() {
		return btn_tx;
	}
	public String getImg() {
		return img;
	}
	public String getText() {
		return text;
	}
	public String getType() {
		return type;
	}
	public void setActivity(int activity) {
		this.activity = activity;
	}
	public void setBtn_tx(String btn_tx) {
		this.btn_tx = btn_tx;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setType(String type) {
		this.type = type;
	}

}
