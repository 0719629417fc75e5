/*
 * Holds three thumbnail sizes (large, middle and small), each as an ImgEntity, plus the error and
 * status of one image response. Any of the three may be null when the JSON omits it, and there is
 * no fallback from one size to another.
 */
package com.zalridex.mobile.api.entity;

/**
 * 图片缩略图JSON字段的封装。
 * 
 * 
 */
public class ImgBean {
	private String error;// 错误信息
	private ImgEntity large_tpic;// 大缩略图
	private ImgEntity middle_tpic; // 中缩略图
	private ImgEntity small_tpic; // 小缩略图
	private String status; // 状态

	public String getError() {
		return error;
	}

	public ImgEntity getLarge_tpic() {
		return large_tpic;
	}

	public ImgEntity getMiddle_tpic() {
		return middle_tpic;
	}

	public ImgEntity getSmall_tpic() {
		return small_tpic;
	}

	public String getStatus() {
		return status;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setLarge_tpic(ImgEntity large_tpic) {
		this.large_tpic = large_tpic;
	}

	public void setMiddle_tpic(ImgEntity middle_tpic) {
		this.middle_tpic = middle_tpic;
	}

	public void setSmall_tpic(ImgEntity small_tpic) {
		this.small_tpic = small_tpic;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
