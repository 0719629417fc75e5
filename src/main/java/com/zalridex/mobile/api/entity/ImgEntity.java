/*
 * Holds one image record as mutable fields, two strings and five ints, each read and written
 * through a plain getter and setter with no checks, so unset ints read as 0 and unset strings as
 * null.
 */
package com.zalridex.mobile.api.entity;

import java.io.Serializable;

public class ImgEntity implements Serializable {
	/**
	 * Set to 1; Java serialization compares this value when reading a stream, so changing it makes
	 * previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 0x1L;

	private String 				desc,
								url;
	private int 				group_id,
								img_id,
								size,
								table_type,
								tid;
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getDesc() {
		return desc;
	}
	public int getGroup_id() {
		return group_id;
	}
	public int getImg_id() {
		return img_id;
	}
	public int getSize() {
		return size;
	}
	public int getTable_type() {
		return table_type;
	}
	public int getTid() {
		return tid;
	}
	public String getUrl() {
		return url;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}
	public void setImg_id(int img_id) {
		this.img_id = img_id;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public void setTable_type(int table_type) {
		this.table_type = table_type;
	}
	public void setTid(int tid) {
		this.tid = tid;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
