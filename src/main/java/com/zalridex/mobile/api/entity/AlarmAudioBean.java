/*
 * Holds a decoded alarm-audio response: a list of alarms, a history list, one single alarm, and
 * the error and status strings. AlarmAudioParser fills it from JSON text with fastjson, which
 * matches the JSON keys to these setters.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

/**
 * 语音闹铃请求返回数据的实体类
 * 
 * 
 */
public class AlarmAudioBean {
	private ArrayList<AlarmAudioEntity> records;// 闹铃列表
	private ArrayList<AlarmHistoryEntity> histories;// 闹铃历史记录
	private AlarmAudioEntity record;// 单条闹铃
	/**
	 * Error text from the server; it stays null when the JSON has no such key.
	 */
	private String error;
	private String status;

	public String getError() {
		return error;
	}

	public ArrayList<AlarmHistoryEntity> getHistories() {
		return histories;
	}

	public AlarmAudioEntity getRecord() {
		return record;
	}

	public ArrayList<AlarmAudioEntity> getRecords() {
		return records;
	}

	public String getStatus() {
		return status;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setHistories(ArrayList<AlarmHistoryEntity> histories) {
		this.histories = histories;
	}

	public void setRecord(AlarmAudioEntity record) {
		this.record = record;
	}

	public void setRecords(ArrayList<AlarmAudioEntity> records) {
		this.records = records;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
