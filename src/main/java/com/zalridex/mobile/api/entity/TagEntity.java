package com.zalridex.mobile.api.entity;

/**
 * 话题tag. Field names follow the JSON keys; TagDao stores them in tbl_tag.
 */
public class TagEntity {
	private int count_in_task;// 使用该tag的任务数
	private int count_in_user;// 使用该tag的用户数
	private int id;// tag ID
	private String name;// tag名字
	private int realm;// 所属范围

	public int getCount_in_task() {
		return count_in_task;
	}

	public int getCount_in_user() {
		return count_in_user;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getRealm() {
		return realm;
	}

	public void setCount_in_task(int count_in_task) {
		this.count_in_task = count_in_task;
	}

	public void setCount_in_user(int count_in_user) {
		this.count_in_user = count_in_user;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRealm(int realm) {
		this.realm = realm;
	}
}
