package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

/**
 * 好友信息. Field names follow the JSON keys of FriendUserBean's lists; FriendDao stores only the
 * first element of each bind list.
 */
public class FriendEntity {
	private int gender;// 性别
	private int id;// 用户ID
	private String name;// 名字
	private ArrayList<String> qq_bind;
	private ArrayList<String> renren_bind;
	private String school;// 学院
	private ArrayList<String> sina_bind;
	private String type;// 关系类型
	private String university;// 学校
	private String user_img;// 头像

	public int getGender() {
		return gender;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public ArrayList<String> getQq_bind() {
		return qq_bind;
	}

	public ArrayList<String> getRenren_bind() {
		return renren_bind;
	}

	public String getSchool() {
		return school;
	}

	public ArrayList<String> getSina_bind() {
		return sina_bind;
	}

	public String getType() {
		return type;
	}

	public String getUniversity() {
		return university;
	}

	public String getUser_img() {
		return user_img;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQq_bind(ArrayList<String> qq_bind) {
		this.qq_bind = qq_bind;
	}

	public void setRenren_bind(ArrayList<String> renren_bind) {
		this.renren_bind = renren_bind;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public void setSina_bind(ArrayList<String> sina_bind) {
		this.sina_bind = sina_bind;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUniversity(String university) {
		this.university = university;
	}

	public void setUser_img(String user_img) {
		this.user_img = user_img;
	}
}
