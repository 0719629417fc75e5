/*
 * Carries one message as mutable fields: eight strings, thirteen ints and two VoiceEntity
 * references, each exposed by a getter and setter that read or store the value with no checks or
 * conversion. Unset strings and voices read as null and unset ints as 0.
 */
package com.zalridex.mobile.api.entity;

public class MessageEntity {
	/**
	 * The explicit no-argument constructor sets nothing, leaving every field at its Java default.
	 */
	public MessageEntity(){
	}
	private String 		content,
						ctime,
						from,
						from_desc,
						from_head,
						from_name,
						reply_content,
						reply_name;
	/**
	 * form and from are separate fields of different types, an int and a String, each with its own
	 * accessors, so getForm and getFrom are not interchangeable.
	 */
	private int 		_id,
						form,
						from_gender,
						from_id,
						group_id,
						is_comment,
						is_smscircle,
						message_id,
						new_num,
						qiao,
						read,
						task_id,
						to_id;
	/**
	 * voice and reply_voice are independent references; the setters keep the passed object itself,
	 * so later changes a caller makes to it show through these getters.
	 */
	private VoiceEntity voice;
	/**
	 * Reads reply_voice, which is declared just below; a method body may refer to a field declared
	 * later in the class.
	 */
	public VoiceEntity getReply_voice() {
		return reply_voice;
	}

	private VoiceEntity reply_voice;
	public VoiceEntity getVoice() {
		return voice;
	}

	public String getContent() {
		return content;
	}

	/**
	 * ctime is kept as the raw string it was set with; no date parsing happens here.
	 */
	public String getCtime() {
		return ctime;
	}

	public int getForm() {
		return form;
	}

	public String getFrom() {
		return from;
	}

	public String getFrom_desc() {
		return from_desc;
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

	public int getGroup_id() {
		return group_id;
	}

	public int getIs_comment() {
		return is_comment;
	}

	public int getIs_smscircle() {
		return is_smscircle;
	}

	public int getMessage_id() {
		return message_id;
	}

	public int getNew_num() {
		return new_num;
	}

	public int getQiao() {
		return qiao;
	}

	public int getRead() {
		return read;
	}

	public String getReply_content() {
		return reply_content;
	}

	public String getReply_name() {
		return reply_name;
	}

	public int getTask_id() {
		return task_id;
	}

	public int getTo_id() {
		return to_id;
	}

	/**
	 * Named get_id and set_id to match the _id field rather than getId.
	 */
	public int get_id() {
		return _id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setForm(int form) {
		this.form = form;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setFrom_desc(String from_desc) {
		this.from_desc = from_desc;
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

	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

	public void setIs_comment(int is_comment) {
		this.is_comment = is_comment;
	}

	public void setIs_smscircle(int is_smscircle) {
		this.is_smscircle = is_smscircle;
	}

	public void setMessage_id(int message_id) {
		this.message_id = message_id;
	}

	public void setNew_num(int new_num) {
		this.new_num = new_num;
	}

	public void setQiao(int qiao) {
		this.qiao = qiao;
	}

	public void setRead(int read) {
		this.read = read;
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

	public void setTask_id(int task_id) {
		this.task_id = task_id;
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
