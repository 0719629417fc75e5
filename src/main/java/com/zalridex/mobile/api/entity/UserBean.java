/*
 * Carries one response about users as a GodBean subclass: error and status strings, a single
 * UserEntity, a list of UserEntity, an int user id and two string lists; it only stores and
 * returns what it is given.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class UserBean extends GodBean {
	private String      error;
	private String      status;
	private UserEntity  user;
	private ArrayList<String>   user_big_images;
	/**
	 * An int, so an unset id reads 0 rather than null, unlike the reference fields here.
	 */
	private int         user_id;
	private ArrayList<String>   user_images;
	private ArrayList<UserEntity> users;

	public String getError() {
		return error;
	}

	public String getStatus() {
		return status;
	}

	public UserEntity getUser() {
		return user;
	}

	public ArrayList<String> getUser_big_images() {
		return user_big_images;
	}

	public int getUser_id() {
		return user_id;
	}

	public ArrayList<String> getUser_images() {
		return user_images;
	}

	public ArrayList<UserEntity> getUsers() {
		return users;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUser(UserEntity user) {
		this.user = user;
	}

	public void setUser_big_images(ArrayList<String> user_big_images) {
		this.user_big_images = user_big_images;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setUser_images(ArrayList<String> user_images) {
		this.user_images = user_images;
	}

	/**
	 * Stores the reference as given, so later changes to that list show through getUsers.
	 */
	public void setUsers(ArrayList<UserEntity> users) {
		this.users = users;
	}
}
