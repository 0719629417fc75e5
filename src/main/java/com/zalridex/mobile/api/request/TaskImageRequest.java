/*
 * Builds the task/img URL for an image action on a task. action and task_id always come first,
 * followed by each of duration, task_table, group_id and img_id only when non-null, and the login
 * triple last. No task value is encoded, so the values must already be safe to place in a query.
 */
package com.zalridex.mobile.api.request;

public final class TaskImageRequest extends BaseUrl {

	private String email;
	private String clientSalt;
	private String key;
	/* required */
	private String action;
	/* required */
	private String taskId;
	/* optional */
	private String duration;
	/* optional */
	private String taskTable;
	/* optional */
	private String groupId;
	/* optional */
	private String imgId;

	public TaskImageRequest(String email, String clientSalt, String key, String action, String taskId, String duration, String taskTable, String groupId, String imgId) {

		this.email = email;
		this.clientSalt = clientSalt;
		this.key = key;
		this.action = action;
		this.taskId = taskId;
		this.duration = duration;
		this.taskTable = taskTable;
		this.groupId = groupId;
		this.imgId = imgId;
	}

	@Override
	public final String buildUrl() {

		StringBuffer builder = new StringBuffer();
		builder.append("http://www.campus.example/phone/app/");
		builder.append("task/img/").append('?');

		// A null action or taskId is written as the text "null", since StringBuffer.append renders
		// null that way.
		builder.append("action").append('=').append(action).append('&');
		builder.append("task_id").append('=').append(taskId).append('&');
		// Each optional check is independent, so any combination may appear, always in this order.
		// With none set, the URL is
		// ".../task/img/?action=X&task_id=Y&email=...&key=...&client_salt=...".
		if (duration != null) {
			builder.append("duration").append('=').append(duration).append('&');
		}
		if (taskTable != null) {
			builder.append("task_table").append('=').append(taskTable).append('&');
		}
		if (groupId != null) {
			builder.append("group_id").append('=').append(groupId).append('&');
		}
		if (imgId != null) {
			builder.append("img_id").append('=').append(imgId).append('&');
		}
		// The login triple closes every URL, and client_salt has no trailing '&'.
		builder.append("email").append('=').append(encode(email)).append('&');
		builder.append("key").append('=').append(key).append('&');
		builder.append("client_salt").append('=').append(clientSalt);

		return builder.toString();
	}
}
