package com.zalridex.mobile.api.entity;

/**
 * 语音信息: the voice attached to a task, comment, message or chat. Field names follow the JSON
 * keys; VoiceDao stores id, amr_url and duration as voice_id, url and duration.
 */
public class VoiceEntity {
	private String amr_url;// 语音地址
	private int duration;// 时长(秒)
	private int id;// 语音ID

	public String getAmr_url() {
		return amr_url;
	}

	public int getDuration() {
		return duration;
	}

	public int getId() {
		return id;
	}

	public void setAmr_url(String amr_url) {
		this.amr_url = amr_url;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setId(int id) {
		this.id = id;
	}
}
