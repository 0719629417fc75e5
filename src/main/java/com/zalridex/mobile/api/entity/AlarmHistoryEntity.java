/*
 * Pairs one alarm record with an int status, forming one entry of the history list that
 * AlarmAudioBean holds.
 */
package com.zalridex.mobile.api.entity;

/**
 * 闹铃历史记录的实体类
 * 
 * 
 */
public class AlarmHistoryEntity {
	private AlarmAudioEntity record;
	private int status;

	public AlarmAudioEntity getRecord() {
		return record;
	}

	public int getStatus() {
		return status;
	}

	public void setRecord(AlarmAudioEntity record) {
		this.record = record;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
