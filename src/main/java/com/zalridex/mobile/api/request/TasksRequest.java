/*
 * Builds the tasks listing URL, narrowing or paging the list with optional filters placed before
 * the login triple. Each filter is added only when non-null, always in the same order. Only
 * universityViewing is URL-encoded as UTF-8; the other filters are appended raw, so they must
 * already be safe to place in a query.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class TasksRequest extends BaseUrl {

	private String email;
	private String clientSalt;
	private String key;
	/* optional */
	private String page;
	/* optional */
	private String closePage;
	/* optional */
	private String universityViewing;
	/* optional */
	private String category;
	/* optional */
	private String lastId;
	/* optional */
	private String activity;
	/* optional */
	private String groupId;
	/* optional */
	private String quick;
	/* optional */
	private String userId;

	public TasksRequest(String email, String clientSalt, String key, String page, String closePage, String universityViewing,
			String category, String lastId, String activity, String groupId, String quick, String userId) {

		this.email = email;
		this.clientSalt = clientSalt;
		this.key = key;
		this.page = page;
		this.closePage = closePage;
		this.universityViewing = universityViewing;
		this.category = category;
		this.lastId = null;
		this.activity = activity;
		this.groupId = groupId;
		this.quick = quick;
		this.userId = userId;
	}

	@Override
	public final String buildUrl() {

		StringBuffer builder = new StringBuffer();
		builder.append("http://www.campus.example/phone/app/");
		builder.append("tasks/").append('?');

		// The two paging pairs are checked independently, so a request may carry either, both or
		// neither.
		if (page != null) {
			builder.append("page").append('=').append(page).append('&');
		}
		if (closePage != null) {
			builder.append("close_page").append('=').append(closePage).append('&');
		}
		if (universityViewing != null) {
			try {
				// universityViewing is encoded because it may contain characters that are unsafe
				// in a query; if encoding fails, the pair is omitted.
				builder.append("university_viewing").append('=').append(URLEncoder.encode(universityViewing, "utf-8")).append('&');
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (category != null) {
			builder.append("category").append('=').append(category).append('&');
		}
		if (lastId != null) {
			builder.append("last_id").append('=').append(lastId).append('&');
		}
		if (activity != null) {
			builder.append("activity").append('=').append(activity).append('&');
		}
		if (groupId != null) {
			builder.append("group_id").append('=').append(groupId).append('&');
		}
		if (quick != null) {
			builder.append("quick").append('=').append(quick).append('&');
		}
		// With every filter null the URL reduces to
		// ".../tasks/?email=...&key=...&client_salt=...".
		if (userId != null) {
			builder.append("user_id").append('=').append(userId).append('&');
		}
		// The login triple always closes the query, and client_salt has no trailing '&'.
		builder.append("email").append('=').append(encode(email)).append('&');
		builder.append("key").append('=').append(key).append('&');
		builder.append("client_salt").append('=').append(clientSalt);

		return builder.toString();
	}

}
