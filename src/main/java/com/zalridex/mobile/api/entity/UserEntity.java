/*
 * Holds one user record as plain fields with a getter and setter each, carrying no validation or
 * logic of its own. Reference fields start null and int fields start 0 until set, so readers must
 * handle both. List fields are stored and returned by reference, so a caller that edits a list
 * returned by a getter changes this object's state too.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class UserEntity {
	private String address;
	private String algorithm;
	/**
	 * Stored as an int, not a date type; this class fixes no encoding for it.
	 */
	private int birthday;
	private String desc;
	private String email;
	/**
	 * Boxed Integer elements, so unboxing an entry to int throws if that entry is null.
	 */
	private ArrayList<Integer> followed_by;
	private int gender;
	private int id;
	private String key;
	/**
	 * Coordinates are kept as strings, so callers must parse them before any arithmetic; parsing
	 * an unset field would hit null.
	 */
	private String latitude;
	private String longitude;
	private String mobile;
	private String name;
	private String qq;
	/**
	 * The three *_bind fields are lists of strings, each null until its setter runs.
	 */
	private ArrayList<String> qq_bind;
	private ArrayList<String> renren_bind;
	/**
	 * s_people and s_quality are ints with no range enforced here.
	 */
	private int s_people;
	private int s_quality;
	private String school;
	private String server_salt;
	private ArrayList<String> sina_bind;
	private String star;
	private String tags;
	private int thanks;
	private String theme_pic;
	private String university;
	private ArrayList<String> user_big_images;//头像的大图
	private ArrayList<String> user_images;    //头像的多种大小集合
	/**
	 * user_img and user_img_big are single strings, kept apart from the two lists above.
	 */
	private String user_img;
	private String user_img_big;
	/**
	 * verified and verify_status are independent ints; nothing here keeps them consistent with
	 * each other.
	 */
	private int verified;
	private int verify_status;

	public String getAddress() {
		return address;
	}

	public String getAlgorithm() {
		return algorithm;
	}

	/**
	 * Returns 0 when the birthday was never set.
	 */
	public int getBirthday() {
		return birthday;
	}

	public String getDesc() {
		return desc;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public ArrayList<Integer> getFollowed_by() {
		return followed_by;
	}

	public int getGender() {
		return gender;
	}

	public int getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getQq() {
		return qq;
	}

	public ArrayList<String> getQq_bind() {
		return qq_bind;
	}

	public ArrayList<String> getRenren_bind() {
		return renren_bind;
	}

	public int getS_people() {
		return s_people;
	}

	public int getS_quality() {
		return s_quality;
	}

	public String getSchool() {
		return school;
	}

	public String getServer_salt() {
		return server_salt;
	}

	public ArrayList<String> getSina_bind() {
		return sina_bind;
	}

	public String getStar() {
		return star;
	}

	public String getTags() {
		return tags;
	}

	public int getThanks() {
		return thanks;
	}

	public String getTheme_pic() {
		return theme_pic;
	}

	public String getUniversity() {
		return university;
	}

	public ArrayList<String> getUser_big_images() {
		return user_big_images;
	}

	public ArrayList<String> getUser_images() {
		return user_images;
	}

	public String getUser_img() {
		return user_img;
	}

	public String getUser_img_big() {
		return user_img_big;
	}

	public int getVerified() {
		return verified;
	}

	public int getVerify_status() {
		return verify_status;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	/**
	 * Accepts any int; no check is made.
	 */
	public void setBirthday(int birthday) {
		this.birthday = birthday;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Keeps the given list reference; passing null clears the field.
	 */
	public void setFollowed_by(ArrayList<Integer> followed_by) {
		this.followed_by = followed_by;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setQq_bind(ArrayList<String> qq_bind) {
		this.qq_bind = qq_bind;
	}

	public void setRenren_bind(ArrayList<String> renren_bind) {
		this.renren_bind = renren_bind;
	}

	public void setS_people(int s_people) {
		this.s_people = s_people;
	}

	public void setS_quality(int s_quality) {
		this.s_quality = s_quality;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	/**
	 * Stored verbatim like every other field; no processing happens on set.
	 */
	public void setServer_salt(String server_salt) {
		this.server_salt = server_salt;
	}

	public void setSina_bind(ArrayList<String> sina_bind) {
		this.sina_bind = sina_bind;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setThanks(int thanks) {
		this.thanks = thanks;
	}

	public void setTheme_pic(String theme_pic) {
		this.theme_pic = theme_pic;
	}

	public void setUniversity(String university) {
		this.university = university;
	}

	public void setUser_big_images(ArrayList<String> user_big_images) {
		this.user_big_images = user_big_images;
	}

	public void setUser_images(ArrayList<String> user_images) {
		this.user_images = user_images;
	}

	public void setUser_img(String user_img) {
		this.user_img = user_img;
	}

	public void setUser_img_big(String user_img_big) {
		this.user_img_big = user_img_big;
	}

	public void setVerified(int verified) {
		this.verified = verified;
	}

	/**
	 * Last setter; the class defines no equals, hashCode or toString, so Object's versions apply.
	 */
	public void setVerify_status(int verify_status) {
		this.verify_status = verify_status;
	}

}
