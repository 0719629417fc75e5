/*
 * Pairs a city name with a checked flag, which setChecked and isChecked write and read; the flag
 * defaults to false.
 */
package com.zalridex.mobile.api.entity;

/**
 * 城市列表的实体类
 * 
 * 
 */
public class CityEntity {
	private String city;
	private boolean isChecked;

	public String getCity() {
		return city;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
