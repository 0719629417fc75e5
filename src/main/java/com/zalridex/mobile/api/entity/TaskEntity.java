package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

/**
 * Plain holder for one task. Every setter stores its argument as given, and no field is checked or
 * derived from another, so each value is only as valid as whatever set it.
 */
public class TaskEntity {
	private int tid;                  //任务ID
	private String title;             //任务题目
	private int type;                 //任务类型
	private String pub_desc;          //发送悬赏任务者描述
	private int award_type;           //奉献类型
	private String award_desc;        //悬赏内容描述
	private int poster_id;            //求助者ID
	private int group_id;             //课程ID
	private String group_name;        //课程名称
	private String poster_img;        //求助者头像
	private String poster_name;       //求助者名称
	private int poster_gender;        //求助者性别
	private String poster_desc;       //求助者描述
	private String poster_university; //求助者所在大学
	private String poster_mobile;     //求助者手机
	/**
	 * Unlike poster_id, this id is held as a String, so comparing it with poster_id or any other
	 * int id needs an explicit conversion.
	 */
	private String user_id;
	/**
	 * These three flags are ints, not booleans. Any value can be stored, and each reads 0 until
	 * set.
	 */
	private int able_to_thank;
	private int able_to_qualify;
	private int qualified;
	/**
	 * The three picture lists are independent fields. Nothing here keeps their sizes or order
	 * aligned, and each is null until its setter runs.
	 */
	private ArrayList<ImgEntity> large_tpic;
	private ArrayList<ImgEntity> small_tpic;
	private ArrayList<ImgEntity> middle_tpic;
	private VoiceEntity voice;
	private int views;
	private int comments;
	private int activity;
	private int popularity;
	private int task_table;
	/**
	 * Times and coordinates are kept as raw Strings. Callers must parse them and handle null or
	 * malformed text themselves.
	 */
	private String ctime;
	private String dtime;
	private String longitude;
	private String latitude;
	private String address;
	/**
	 * Here status is an int, while the response beans carry their status as a String.
	 */
	private int status;
	/**
	 * Only setOrder writes this field, so it reads 0 until that is called.
	 */
	private int order;
		
	public int getAble_to_qualify() {
		return able_to_qualify;
	}
	public int getAble_to_thank() {
		return able_to_thank;
	}
	public int getActivity() {
		return activity;
	}
	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}
	public String getAward_desc() {
		return award_desc;
	}
	public int getAward_type() {
		return award_type;
	}
	public int getComments() {
		return comments;
	}
	/**
	 * @return the ctime
	 */
	public String getCtime() {
		return ctime;
	}

	/**
	 * @return the dtime
	 */
	public String getDtime() {
		return dtime;
	}
	
	public int getGroup_id() {
		return group_id;
	}
	public String getGroup_name() {
		return group_name;
	}
	/**
	 * @return the large_tpic
	 */
	public ArrayList<ImgEntity> getLarge_tpic() {
		// Returns the stored list itself, not a copy, so changes made through it are seen by every
		// holder of this entity.
		return large_tpic;
	}
	/**
	 * @return the latitude
	 */
	public String getLatitude() {
		return latitude;
	}
	/**
	 * @return the longitude
	 */
	public String getLongitude() {
		return longitude;
	}
	/**
	 * @return the middle_tpic
	 */
	public ArrayList<ImgEntity> getMiddle_tpic() {
		return middle_tpic;
	}
	public int getOrder() {
		return order;
	}

	public int getPopularity() {
		return popularity;
	}
	public String getPoster_desc() {
		return poster_desc;
	}
	public int getPoster_gender() {
		return poster_gender;
	}
	public int getPoster_id() {
		return poster_id;
	}
	/**
	 * @return the poster_img
	 */
	public String getPoster_img() {
		return poster_img;
	}
	public String getPoster_mobile() {
		return poster_mobile;
	}
	public String getPoster_name() {
		return poster_name;
	}
	public String getPoster_university() {
		return poster_university;
	}
	public String getPub_desc() {
		return pub_desc;
	}
	public int getQualified() {
		return qualified;
	}
	/**
	 * @return the small_tpic
	 */
	public ArrayList<ImgEntity> getSmall_tpic() {
		return small_tpic;
	}
	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}
	
	public int getTask_table() {
		return task_table;
	}
	public int getTid() {
		return tid;
	}
	public String getTitle() {
		return title;
	}
	public int getType() {
		return type;
	}
	
	/**
	 * @return the user_id
	 */
	public String getUser_id() {
		return user_id;
	}
	public int getViews() {
		return views;
	}
	/**
	 * @return the voice
	 */
	public VoiceEntity getVoice() {
		// Null when no voice was set, so check before use.
		return voice;
	}

	public void setAble_to_qualify(int able_to_qualify) {
		this.able_to_qualify = able_to_qualify;
	}
	/**
	 * @param able_to_thank the able_to_thank to set
	 */
	public void setAble_to_thank(int able_to_thank) {
		this.able_to_thank = able_to_thank;
	}
	public void setActivity(int activity) {
		this.activity = activity;
	}
	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setAward_desc(String award_desc) {
		this.award_desc = award_desc;
	}


	/**
	 * @param award_type the award_type to set
	 */
	public void setAward_type(int award_type) {
		this.award_type = award_type;
	}

	public void setComments(int comments) {
		this.comments = comments;
	}
	/**
	 * @param ctime the ctime to set
	 */
	public void setCtime(String ctime) {
		this.ctime = ctime;
	}
	
	/**
	 * @param dtime the dtime to set
	 */
	public void setDtime(String dtime) {
		this.dtime = dtime;
	}
	
	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
	/**
	 * @param large_tpic the large_tpic to set
	 */
	public void setLarge_tpic(ArrayList<ImgEntity> large_tpic) {
		// Keeps the caller's list reference, so later changes by the caller show up here. Passing
		// null clears the field.
		this.large_tpic = large_tpic;
	}
	/**
	 * @param latitude the latitude to set
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	/**
	 * @param longitude the longitude to set
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	/**
	 * @param middle_tpic the middle_tpic to set
	 */
	public void setMiddle_tpic(ArrayList<ImgEntity> middle_tpic) {
		this.middle_tpic = middle_tpic;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}
	public void setPoster_desc(String poster_desc) {
		this.poster_desc = poster_desc;
	}
	public void setPoster_gender(int poster_gender) {
		this.poster_gender = poster_gender;
	}
	public void setPoster_id(int poster_id) {
		this.poster_id = poster_id;
	}
	/**
	 * @param poster_img the poster_img to set
	 */
	public void setPoster_img(String poster_img) {
		this.poster_img = poster_img;
	}
	public void setPoster_mobile(String poster_mobile) {
		this.poster_mobile = poster_mobile;
	}
	public void setPoster_name(String poster_name) {
		this.poster_name = poster_name;
	}
	public void setPoster_university(String poster_university) {
		this.poster_university = poster_university;
	}
	public void setPub_desc(String pub_desc) {
		this.pub_desc = pub_desc;
	}
	public void setQualified(int qualified) {
		this.qualified = qualified;
	}
	/**
	 * @param small_tpic the small_tpic to set
	 */
	public void setSmall_tpic(ArrayList<ImgEntity> small_tpic) {
		this.small_tpic = small_tpic;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTask_table(int task_table) {
		this.task_table = task_table;
	}
	public void setTid(int tid) {
		this.tid = tid;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * @param user_id the user_id to set
	 */
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public void setViews(int views) {
		this.views = views;
	}
	/**
	 * @param voice the voice to set
	 */
	public void setVoice(VoiceEntity voice) {
		this.voice = voice;
	}
}
