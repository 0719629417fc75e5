/*
 * Holds one chat message as decoded from JSON: sender details, the receiver id, text or an emotion
 * id, a read flag, ids, and an optional nested VoiceEntity for voice messages. It is plain state,
 * and fastjson binds each underscore-named key to the setter of the same name.
 */
package com.zalridex.mobile.api.entity;

/**
 * 聊天消息的信息
 * 
 * 
 */
public class ChatEntity {
	/**
	 * Underscore-prefixed id with accessors get_id and set_id; it is separate from message_id and
	 * tid, and it is 0 when absent.
	 */
	private int _id;
	private String content;// 聊天内容
	/**
	 * Time kept as the raw string from the JSON, not parsed into a date.
	 */
	private String ctime;// 时间
	private int emotion_id;// 表情的ID
	private int from_gender;// 性别
	private String from_head;// 发送者头像
	private int from_id;// 发送者ID
	private String from_name;// 发送者名字
	private int message_id;// 聊天记录ID
	private int read;// 是否已读
	private int tid;// 会话ID
	private int to_id;// 接受人ID
	/**
	 * Null for messages whose JSON carries no voice object, so callers must check it before use.
	 */
	private VoiceEntity voice;// 指的是语音信息

	public String getContent() {
		return content;
	}

	public String getCtime() {
		return ctime;
	}

	public int getEmotion_id() {
		return emotion_id;
	}

	public int getFrom_gender() {
		return from_gender;
	}

	public String getFrom_head() {
		return from_head;
	}

	public int getFrom_id() {
		return from_id;
	}

	public String getFrom_name() {
		return from_name;
	}

	public int getMessage_id() {
		return message_id;
	}

	public int getRead() {
		return read;
	}

	public int getTid() {
		return tid;
	}

	public int getTo_id() {
		return to_id;
	}

	public VoiceEntity getVoice() {
		return voice;
	}

	public int get_id() {
		return _id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setEmotion_id(int emotion_id) {
		this.emotion_id = emotion_id;
	}

	public void setFrom_gender(int from_gender) {
		this.from_gender = from_gender;
	}

	public void setFrom_head(String from_head) {
		this.from_head = from_head;
	}

	public void setFrom_id(int from_id) {
		this.from_id = from_id;
	}

	public void setFrom_name(String from_name) {
		this.from_name = from_name;
	}

	public void setMessage_id(int message_id) {
		this.message_id = message_id;
	}

	public void setRead(int read) {
		this.read = read;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public void setTo_id(int to_id) {
		this.to_id = to_id;
	}

	public void setVoice(VoiceEntity voice) {
		this.voice = voice;
	}

	public void set_id(int _id) {
		this._id = _id;
	}
}
