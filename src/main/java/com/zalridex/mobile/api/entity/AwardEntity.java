/*
 * Holds one award row for display: an int icon, a description text and whether to show an arrow,
 * with only getters and setters.
 */
package com.zalridex.mobile.api.entity;

/**
 * 我的奖励的字段组装
 * 
 * 
 */
public class AwardEntity {
	private int icon;// 图标
	private String desc;// 奖励描述
	private boolean has_arrow;// 是否有箭头指示

	public String getDesc() {
		return desc;
	}

	public int getIcon() {
		return icon;
	}

	public boolean isHas_arrow() {
		return has_arrow;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setHas_arrow(boolean has_arrow) {
		this.has_arrow = has_arrow;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

}
