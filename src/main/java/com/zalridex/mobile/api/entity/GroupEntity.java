/*
 * Describes one group as decoded from JSON: creator, names, description, head image links, a
 * membership flag, counts and several int flags. It implements Serializable, so the whole object
 * can be passed where Java serialization is used. It also carries error and status strings of its
 * own, and its field names match the JSON keys that fastjson binds through the setters.
 */
package com.zalridex.mobile.api.entity;

import java.io.Serializable;

public class GroupEntity implements Serializable {

	/**
	 * Fixed at 1 so that serialized copies stay readable across compatible field changes; changing
	 * the number makes copies written earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private int creator;// 创建人ID
	private String creator_name;// 创建人名字
	private String ctime;// 日期
	private String desc;// 群描述
	private String error;// 错误信息
	private String group_head;// 群小头像
	private int group_id;// 群ID
	private String group_name;// 群名字
	private String head_large;// 群大头像地址
	/**
	 * An int rather than a boolean, so whatever number the JSON sends is kept, and 0 when the key
	 * is absent.
	 */
	private int is_member;// 是否群成员
	private int is_smscircle;
	private int is_super;
	private int member_num;// 群会员数
	/**
	 * The spelling is kept as is, because fastjson binds this field by the setter name
	 * setPrivatee.
	 */
	private int privatee;
	private String status;
	/**
	 * Counts such as this one stay 0 when the key is missing.
	 */
	private int topic_num;// 发言数

	public int getCreator() {
		return creator;
	}

	public String getCreator_name() {
		return creator_name;
	}

	public String getCtime() {
		return ctime;
	}

	public String getDesc() {
		return desc;
	}

	public String getError() {
		return error;
	}

	public String getGroup_head() {
		return group_head;
	}

	public int getGroup_id() {
		return group_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public String getHead_large() {
		return head_large;
	}

	public int getIs_member() {
		return is_member;
	}

	public int getIs_smscircle() {
		return is_smscircle;
	}

	public int getIs_super() {
		return is_super;
	}

	public int getMember_num() {
		return member_num;
	}

	public int getPrivatee() {
		return privatee;
	}

	public String getStatus() {
		return status;
	}

	public int getTopic_num() {
		return topic_num;
	}

	public void setCreator(int creator) {
		this.creator = creator;
	}

	public void setCreator_name(String creator_name) {
		this.creator_name = creator_name;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setGroup_head(String group_head) {
		this.group_head = group_head;
	}

	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public void setHead_large(String head_large) {
		this.head_large = head_large;
	}

	public void setIs_member(int is_member) {
		this.is_member = is_member;
	}

	public void setIs_smscircle(int is_smscircle) {
		this.is_smscircle = is_smscircle;
	}

	public void setIs_super(int is_super) {
		this.is_super = is_super;
	}

	public void setMember_num(int member_num) {
		this.member_num = member_num;
	}

	public void setPrivatee(int privatee) {
		this.privatee = privatee;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTopic_num(int topic_num) {
		this.topic_num = topic_num;
	}
}
