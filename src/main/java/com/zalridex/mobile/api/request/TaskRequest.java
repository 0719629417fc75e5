/*
 * Builds the task URL for one task operation, chosen by action, on the task identified by taskId.
 * The constructor stores all the values. buildUrl first appends every optional field that is
 * non-null, in a fixed order, then action and task_id, then the login triple. The required pairs
 * therefore come after the optional ones here, the reverse of the image request. Only content is
 * URL-encoded as UTF-8, because it can hold free text; every other value is appended raw.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class TaskRequest extends BaseUrl {

	private String email;
	private String clientSalt;
	private String key;
	/* required */
	private String action;
	/* required */
	private String taskId;
	/* optional */
	private String content;
	/* optional */
	private String fromId;
	/* optional */
	private String toId;
	/* optional */
	private String commentId;
	/* optional */
	private String page;
	/* optional */
	private String commentType;
	/* optional */
	private String thankType;
	/* optional */
	private String value;
	/* optional */
	private String duration;
	/* optional */
	private String groupId;
	/* optional */
	private String taskTable;
	/* optional */
	private String messageAt;

	public TaskRequest(String email, String clientSalt, String key, String action, String taskId, String content,
					   String fromId, String toId, String commentId, String page, String commentType,
					   String thankType, String value, String duration, String groupId, String taskTable,
					   String messageAt) {

		this.email = email;
		this.clientSalt = clientSalt;
		this.key = key;
		this.action = action;
		this.taskId = taskId;
		this.content = content;
		this.fromId = null;
		this.toId = toId;
		this.commentId = commentId;
		this.page = page;
		this.commentType = commentType;
		this.thankType = thankType;
		this.value = value;
		this.duration = duration;
		this.groupId = groupId;
		this.taskTable = taskTable;
		this.messageAt = messageAt;
	}

	@Override
	public final String buildUrl() {

		StringBuffer builder = new StringBuffer();
		builder.append("http://www.campus.example/phone/app/");
		builder.append("task/").append('?');

		// If UTF-8 encoding is reported unsupported, the content pair is dropped and the rest of
		// the URL still builds.
		if (content != null) {
			try {
				builder.append("content").append('=').append(URLEncoder.encode(content, "utf-8")).append('&');
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (fromId != null) {
			builder.append("from_id").append('=').append(fromId).append('&');
		}
		// Each optional check stands alone, so callers pass null for any parameter their action
		// does not use. For example, page "2" with every other optional value null gives
		// "?page=2&action=...&task_id=...&email=...".
		if (toId != null) {
			builder.append("to_id").append('=').append(toId).append('&');
		}
		if (commentId != null) {
			builder.append("comment_id").append('=').append(commentId).append('&');
		}
		if (page != null) {
			builder.append("page").append('=').append(page).append('&');
		}
		if (commentType != null) {
			builder.append("comment_type").append('=').append(commentType).append('&');
		}
		if (thankType != null) {
			builder.append("thank_type").append('=').append(thankType).append('&');
		}
		// value is appended raw here, unlike the UTF-8 encoded value in the search request, so it
		// must not contain '&', '=' or spaces.
		if (value != null) {
			builder.append("value").append('=').append(value).append('&');
		}
		if (duration != null) {
			builder.append("duration").append('=').append(duration).append('&');
		}
		if (groupId != null) {
			builder.append("group_id").append('=').append(groupId).append('&');
		}
		if (taskTable != null) {
			builder.append("task_table").append('=').append(taskTable).append('&');
		}
		if (messageAt != null) {
			builder.append("message_at").append('=').append(messageAt).append('&');
		}
		// action and task_id are always sent; when either is unset, StringBuffer.append writes it
		// as the text "null".
		builder.append("action").append('=').append(action).append('&');
		builder.append("task_id").append('=').append(taskId).append('&');
		builder.append("email").append('=').append(encode(email)).append('&');
		builder.append("key").append('=').append(key).append('&');
		builder.append("client_salt").append('=').append(clientSalt);

		return builder.toString();
	}
}
