package com.zalridex.mobile.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.dao.TaskDao;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ApiClient against the server stand-in: requests signed with the stored credentials, the success
 * and error answers read back, task lists stored as they arrive, and multipart uploads. (Login
 * itself is covered by account/PasswordLoginTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	@ClassRule
	public static final ServerRule SERVER = new ServerRule();

	@Test
	public void signedRequestsStoredTasksAndUploads() throws Exception {
		Context context = TestSupport.context();
		ApiClient api = new ApiClient(context);
		assertEquals("Authentication failed.", api.groupAction("attend_group", "1").getString("error"));

		TestSupport.registerPhoneUser("13800000142", "secret1");
		assertEquals("success", api.login("email_login", "13800000142", "secret1"));
		assertEquals("success", api.groupAction("attend_group", "1").getString("status"));
		assertEquals(1, api.fetchGroup("get_group", "1").getGroup().getIs_member());
		JSONObject none = api.groupAction("attend_group", "99");
		assertEquals("error", none.getString("status"));
		assertEquals("NONE", none.getString("error"));

		// a task list is stored as it arrives, for the callers that re-read the database
		JSONObject posted = api.postTask("post_task", "Lost key", "Near the gate", null, "0", "0", "0", "4", "6",
				"", "0", "0", "0");
		assertEquals("success", api.fetchTask("1", null, null, "bbm", null, "0", null, null).getStatus());
		ArrayList<TaskEntity> stored = new TaskDao(context).queryTasks(null, null);
		assertEquals(posted.getString("task_id"), String.valueOf(stored.get(0).getTid()));

		File avatar = new File(context.getCacheDir(), "avatar.jpg");
		FileOutputStream out = new FileOutputStream(avatar);
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		JSONObject uploaded = api.uploadAvatar(avatar, "yes");
		assertEquals("success", uploaded.getString("status"));
		assertTrue(uploaded.getString("user_img").length() > 0);
	}
}
