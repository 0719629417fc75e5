/*
 * Builds the task post query URL under the bbm base path from sixteen strings. Every parameter
 * except the credentials is optional and is appended only when non-null. Action comes first, then
 * the free-text fields title, pub_desc, address and award_desc, percent-encoded as UTF-8. The
 * coordinates and the task, award, activity, group and task-id values follow raw, and the encoded
 * email, key and client_salt tail always ends the string.
 */
package com.zalridex.mobile.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * bbm/task/post/
 *
 */
public final class TaskPostUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;
    private String action;
    private String address;
    private String latitude;
    private String longitude;
    private String title;
    private String pubDesc;
    private String taskTable;
    private String taskFrom;
    private String awardType;
    private String awardDesc;
    private String activity;
    private String groupId;
    private String taskId;

    /**
     * Arguments put text and coordinates first and the task fields after. In the URL, the encoded
     * fields come before longitude and latitude, so the two orders differ.
     */
    public TaskPostUrl(String email, String clientSalt, String key, String action,
    		String title, String pubDesc, String address, String longitude, String latitude,
    		String taskTable, String taskFrom, String awardType, String awardDesc,
    		String activity, String groupId, String taskId) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
        this.action = action;
        this.title = title;
        this.pubDesc = pubDesc;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
		this.taskTable = taskTable;
		this.taskFrom = taskFrom;
		this.awardType = awardType;
		this.awardDesc = awardDesc;
		this.activity = activity;
		this.groupId = groupId;
		this.taskId = taskId;
    }

    @Override
    public final String buildUrl() {
        StringBuffer url = new StringBuffer();

        // set host
        url.append(phoneBbmUrl);
        //set action
        url.append("task/post/?");
        if (action != null) {
            url.append("action=").append(action).append('&');
        }

        // The four free-text fields share one try block; Java requires UTF-8 support, so encoding
        // does not fail and every non-null field among them is written.
        try {
	        if (title != null) {
	        	url.append("title=").append(URLEncoder.encode(title, "utf-8")).append('&');
	        }

	        if (pubDesc != null) {
	            url.append("pub_desc=").append(URLEncoder.encode(pubDesc, "utf-8")).append('&');
	        }

	        if (address != null) {
	            url.append("address=").append(URLEncoder.encode(address, "utf-8")).append('&');
	        }

	        if (awardDesc != null) {
	        	url.append("award_desc=").append(URLEncoder.encode(awardDesc, "utf-8")).append('&');
	        }
        } catch (UnsupportedEncodingException e) {
        }

        // Raw values must already be URL-safe; a value containing '&' or '=' would split into
        // extra parameters.
        if (longitude != null) {
            url.append("longitude=").append(longitude).append('&');
        }

        if (latitude != null) {
            url.append("latitude=").append(latitude).append('&');
        }
        

        if (taskTable != null) {
        	url.append("task_table=").append(taskTable).append('&');
        }

        if (taskFrom != null) {
            url.append("task_from=").append(taskFrom).append('&');
        }

        if (awardType != null) {
        	url.append("award_type=").append(awardType).append('&');
        }

        // Activity, group_id and task_id follow the same rule: they are added raw, and only when
        // present.
        if (activity != null) {
            url.append("activity=").append(activity).append('&');
        }

        if (groupId != null) {
        	url.append("group_id=").append(groupId).append('&');
        }
        
        if (taskId != null) {
          	url.append("task_id=").append(taskId).append('&');	
        }
        
        // For example, action "add" and title "a b" with all else null give
        // "task/post/?action=add&title=a+b&email=...&key=...&client_salt=...".
        url.append("email=").append(encode(email)).append('&');
        url.append("key=").append(key).append('&');
        url.append("client_salt=").append(clientSalt);

        return url.toString();
    }

}
