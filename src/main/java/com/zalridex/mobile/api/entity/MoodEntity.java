/*
 * Describes one post with a desc text, an address, a location given as latitude and longitude
 * strings, four ints and three separate lists of ImgEntity, all stored and returned as given by
 * plain accessors.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class MoodEntity {
	/**
	 * latitude and longitude stay strings, so callers that need numbers must parse them
	 * themselves.
	 */
	private String 		address,
						desc,
						latitude,
						longitude;
	private int 		level,
						poster_id,
						tid,
						type;
	/**
	 * The three lists are independent: nothing here keeps their lengths or order in step, so an
	 * image at one index in small_tpic need not match the same index in large_tpic.
	 */
	private ArrayList<ImgEntity> large_tpic,
								middle_tpic,
								small_tpic;
	public String getAddress() {
		return address;
	}
	public String getDesc() {
		return desc;
	}
	public ArrayList<ImgEntity> getLarge_tpic() {
		return large_tpic;
	}
	public String getLatitude() {
		return latitude;
	}
	public int getLevel() {
		return level;
	}
	public String getLongitude() {
		return longitude;
	}
	public ArrayList<ImgEntity> getMiddle_tpic() {
		return middle_tpic;
	}
	public int getPoster_id() {
		return poster_id;
	}
	public ArrayList<ImgEntity> getSmall_tpic() {
		return small_tpic;
	}
	public int getTid() {
		return tid;
	}
	public int getType() {
		return type;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setLarge_tpic(ArrayList<ImgEntity> large_tpic) {
		this.large_tpic = large_tpic;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setMiddle_tpic(ArrayList<ImgEntity> middle_tpic) {
		this.middle_tpic = middle_tpic;
	}
	public void setPoster_id(int poster_id) {
		this.poster_id = poster_id;
	}
	public void setSmall_tpic(ArrayList<ImgEntity> small_tpic) {
		this.small_tpic = small_tpic;
	}
	public void setTid(int tid) {
		this.tid = tid;
	}
	public void setType(int type) {
		this.type = type;
	}
}
