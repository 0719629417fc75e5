/*
 * Carries one voice alarm record as decoded from JSON: audio and image links, poster details, a
 * like flag, status, type and the alarm time in milliseconds. It is plain state with getters and
 * setters, and its underscore names match the JSON keys that fastjson binds.
 */
package com.zalridex.mobile.api.entity;

public class AlarmAudioEntity {
	private String at;
	private String data_url;// 语音文件地址
	private String desc; // 文件描述
	private String img_url;// 图片文件地址
	/**
	 * Kept as an int rather than a boolean, so whatever number the JSON carries is stored as is;
	 * an absent key leaves 0.
	 */
	private int like;// 对本条记录是否已赞同
	private int poster_id;// 发起人ID
	private String poster_img;// 发起人头像文件地址
	private String poster_name; // 发起人名
	private int poster_sex;// 发起人性别
	/**
	 * Absent keys leave int fields such as this one at 0, so a 0 here cannot be told apart from a
	 * missing id.
	 */
	private int record_id;// 语音闹铃记录ID
	private int status;// 闹铃状态
	/**
	 * A long, because millisecond times overflow an int; it stays 0 when the JSON omits it.
	 */
	private long time_millis;// 闹铃时间（毫秒）
	private int type;// 语音闹钟类型

	public String getAt() {
		return at;
	}

	public String getData_url() {
		return data_url;
	}

	public String getDesc() {
		return desc;
	}

	public String getImg_url() {
		return img_url;
	}

	public int getLike() {
		return like;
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

	public int getPoster_sex() {
		return poster_sex;
	}

	public int getRecord_id() {
		return record_id;
	}

	public int getStatus() {
		return status;
	}

	public long getTime_millis() {
		return time_millis;
	}

	public int getType() {
		return type;
	}

	public void setAt(String at) {
		this.at = at;
	}

	public void setData_url(String data_url) {
		this.data_url = data_url;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public void setLike(int like) {
		this.like = like;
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

	public void setPoster_sex(int poster_sex) {
		this.poster_sex = poster_sex;
	}

	public void setRecord_id(int record_id) {
		this.record_id = record_id;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTime_millis(long time_millis) {
		this.time_millis = time_millis;
	}

	public void setType(int type) {
		this.type = type;
	}
}
