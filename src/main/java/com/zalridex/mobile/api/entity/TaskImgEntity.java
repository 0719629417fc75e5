package com.zalridex.mobile.api.entity;

import java.io.Serializable;

/**
 * A picture of a task's album. Serializable, since the album list travels in a Bundle
 * ("img_list"). isupload: 0 not uploaded, 1 uploaded, 2 loaded from the server.
 */
public class TaskImgEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private int isupload;// 上传状态
	private int tid;// 任务ID
	private int uid;// 上传者ID
	private String uname;// 上传者名字
	private String url;// 图片地址

	public int getIsupload() {
		return isupload;
	}

	public int getTid() {
		return tid;
	}

	public int getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getUrl() {
		return url;
	}

	public void setIsupload(int isupload) {
		this.isupload = isupload;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
