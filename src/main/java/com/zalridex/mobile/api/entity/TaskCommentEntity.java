/*
 * Describes one comment with five ints, six strings and two VoiceEntity references, voice and
 * reply_voice, each behind a getter and setter that store values unchecked.
 */
package com.zalridex.mobile.api.entity;

public class TaskCommentEntity {
	/**
	 * able_to_thank is an int rather than a boolean, and like the other ints reads 0 when never
	 * set.
	 */
	private int 	able_to_thank,
					comment_id,
					comment_type,
					poster_gender,
					poster_id;
	/**
	 * Strings read null until set; time is kept as the raw string it was given, with no parsing or
	 * formatting here.
	 */
	private String 	content,
					poster_name,
					reply_content,
					reply_name,
					time,
					user_img;
	/**
	 * voice and reply_voice are separate references; their setters keep the passed object itself,
	 * so either may be null or both may point at the same VoiceEntity.
	 */
	private VoiceEntity voice,
						reply_voice;
	public int getAble_to_thank() {
		return able_to_thank;
	}
	public int getComment_id() {
		return comment_id;
	}
	public int getComment_type() {
		return comment_type;
	}
	public String getContent() {
		return content;
	}
	public int getPoster_gender() {
		return poster_gender;
	}
	public int getPoster_id() {
		return poster_id;
	}
	public String getPoster_name() {
		return poster_name;
	}
	public String getReply_content() {
		return reply_content;
	}
	public String getReply_name() {
		return reply_name;
	}
	public VoiceEntity getReply_voice() {
		return reply_voice;
	}
	public String getTime() {
		return time;
	}
	public String getUser_img() {
		return user_img;
	}
	public VoiceEntity getVoice() {
		return voice;
	}
	public void setAble_to_thank(int able_to_thank) {
		this.able_to_thank = able_to_thank;
	}
	public void setComment_id(int comment_id) {
		this.comment_id = comment_id;
	}
	public void setComment_type(int comment_type) {
		this.comment_type = comment_type;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setPoster_gender(int poster_gender) {
		this.poster_gender = poster_gender;
	}
	public void setPoster_id(int poster_id) {
		this.poster_id = poster_id;
	}
	public void setPoster_name(String poster_name) {
		this.poster_name = poster_name;
	}
	public void setReply_content(String reply_content) {
		this.reply_content = reply_content;
	}
	public void setReply_name(String reply_name) {
		this.reply_name = reply_name;
	}
	public void setReply_voice(VoiceEntity reply_voice) {
		this.reply_voice = reply_voice;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setUser_img(String user_img) {
		this.user_img = user_img;
	}
	public void setVoice(VoiceEntity voice) {
		this.voice = voice;
	}
	
}
