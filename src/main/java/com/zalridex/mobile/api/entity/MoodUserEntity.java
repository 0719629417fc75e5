/*
 * Shares the address, desc, latitude, longitude, tid and image-list fields of MoodEntity but is a
 * separate class, so code written for one cannot take the other. It holds seven strings, seven
 * ints and three ImgEntity lists, each behind a getter and setter that store values unchecked.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class MoodUserEntity {
	/**
	 * poster_name, poster_img and poster_university are plain strings; poster_id and poster_gender
	 * are the matching int fields below.
	 */
	private String 		address,
						desc,
						latitude,
						longitude,
						poster_img,
						poster_name,
						poster_university;
	/**
	 * All int fields default to 0 when never set, so a 0 read back cannot be told apart from an
	 * explicit 0.
	 */
	private int 		emotion_id,
						message_id,
						poster_gender,
						poster_id,
						refreshing,
						thanks,
						tid;
	/**
	 * Each list getter returns the stored list itself, so mutating it changes this object; each is
	 * null until its setter runs.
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
	public int getEmotion_id() {
		return emotion_id;
	}
	public ArrayList<ImgEntity> getLarge_tpic() {
		return large_tpic;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public int getMessage_id() {
		return message_id;
	}
	public ArrayList<ImgEntity> getMiddle_tpic() {
		return middle_tpic;
	}
	public int getPoster_gender() {
		return poster_gender;
	}
	public int getPoster_id() {
		return poster_id;
	}
	public String getPoster_img() {
		return poster_img;
	}
	public String getPoster_name() {
		return poster_name;
	}
	public String getPoster_university() {
		return poster_university;
	}
	/**
	 * refreshing is stored as an int, not a boolean; any meaning of its values lies with the code
	 * that sets it.
	 */
	public int getRefreshing() {
		return refreshing;
	}
	public ArrayList<ImgEntity> getSmall_tpic() {
		return small_tpic;
	}
	public int getThanks() {
		return thanks;
	}
	public int getTid() {
		return tid;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setEmotion_id(int emotion_id) {
		this.emotion_id = emotion_id;
	}
	public void setLarge_tpic(ArrayList<ImgEntity> large_tpic) {
		this.large_tpic = large_tpic;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setMessage_id(int message_id) {
		this.message_id = message_id;
	}
	public void setMiddle_tpic(ArrayList<ImgEntity> middle_tpic) {
		this.middle_tpic = middle_tpic;
	}
	public void setPoster_gender(int poster_gender) {
		this.poster_gender = poster_gender;
	}
	public void setPoster_id(int poster_id) {
		this.poster_id = poster_id;
	}
	public void setPoster_img(String poster_img) {
		this.poster_img = poster_img;
	}
	public void setPoster_name(String poster_name) {
		this.poster_name = poster_name;
	}
	public void setPoster_university(String poster_university) {
		this.poster_university = poster_university;
	}
	public void setRefreshing(int refreshing) {
		this.refreshing = refreshing;
	}
	public void setSmall_tpic(ArrayList<ImgEntity> small_tpic) {
		this.small_tpic = small_tpic;
	}
	public void setThanks(int thanks) {
		this.thanks = thanks;
	}
	public void setTid(int tid) {
		this.tid = tid;
	}
}
