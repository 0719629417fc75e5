/*
 * Builds the user tasks query URL under the bbm base path: optional paging and user parameters are
 * added when non-null, then the encoded email, key and client_salt tail.
 */
package com.zalridex.mobile.api.request;

/**
 * 用户任务 bbm/user_tasks/
 * 
 *
 */
public final class UserTasksUrl extends BaseUrl {

    private String email;
    private String clientSalt;
    private String key;
    private String page;
    private String taskType;
    private String userId;

    public UserTasksUrl(String email, String clientSalt, String key,
    		String page, String taskType, String userId) {
        this.email = email;
        this.clientSalt = clientSalt;
        this.key = key;
        this.page = page;
        this.taskType = null;
        this.userId = userId;
    }

    @Override
    public final String buildUrl() {
        StringBuffer url = new StringBuffer();

        // set host
        url.append(phoneBbmUrl);
        //set action
        url.append("user_tasks/?");

        // For example, page "2" and user id "7" give
        // "user_tasks/?page=2&user_id=7&email=...&key=...&client_salt=...".
        if (page != null) {
        	url.append("page=").append(page).append('&');
        }
        
        if (taskType != null) {
        	url.append("task_type=").append(taskType).append('&');	
        }
        
        if (userId != null) {
            url.append("user_id=").append(userId).append('&');
        }

        // Only email is percent-encoded; page, user id, key and salt must already be URL-safe.
        url.append("email=").append(encode(email)).append('&');

        url.append("key=").append(key).append('&');
        
        url.append("client_salt=").append(clientSalt);
        
        return url.toString();
    }

}
