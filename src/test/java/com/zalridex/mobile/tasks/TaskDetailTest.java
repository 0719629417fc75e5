package com.zalridex.mobile.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.TaskDetailActivity;
import com.zalridex.mobile.activity.TaskReleaseActivity;
import com.zalridex.mobile.activity.UserIndexActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.dao.TaskDao;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 3 and 6: a task's detail, the poster's page from it, and the poster's own menu on it. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {

	@ClassRule
	public static ServerRule server = new ServerRule();

	private static String text(TaskDetailActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheTaskItsPosterPlaceAndCounts() throws Exception {
		ApiClient poster = TestSupport.logIn("13900080011");
		int task = poster.postTask("post_task", "Lost umbrella", "Blue, near the gate", "Library", "116.3",
				"39.9", "0", "4", "6", "", "0", "0", null).getInt("task_id");
		TestSupport.logIn("13900080012");

		final TaskDetailActivity screen = TaskSteps.openFromFeed(task);
		TestSupport.waitFor(() -> "Lost umbrella".equals(text(screen, R.id.titleText)));
		assertEquals("李雷", text(screen, R.id.posterName));
		assertTrue(text(screen, R.id.contentText).contains("Blue, near the gate"));
		assertEquals("Library", text(screen, R.id.addressText));
		assertEquals("0", text(screen, R.id.viewsText));
		assertEquals("0", text(screen, R.id.commentsText));
		assertEquals("Square", text(screen, R.id.groupNameText));

		// the poster's avatar: the poster's page, with the task among their tasks
		TaskSteps.tap(screen.findViewById(R.id.posterAvatar));
		final UserIndexActivity page = TestSupport.open(shadowOf(screen).getNextStartedActivity(),
				UserIndexActivity.class);
		final ListView tasks = TaskSteps.list(page, R.id.user_task_list);
		// past the footer: the name is shown at once from the local copy, the tasks only once loaded
		TestSupport.waitFor(() -> tasks.getAdapter().getCount() > 1 && "李雷".equals(
				((TextView) page.findViewById(R.id.user_name)).getText().toString()));
		boolean listed = false;
		for (int i = 0; i < tasks.getAdapter().getCount(); i++) {
			Object row = tasks.getAdapter().getItem(i);
			listed |= row instanceof TaskEntity && ((TaskEntity) row).getTid() == task;
		}
		assertTrue(listed);
	}

	@Test
	public void aDeletedTaskSaysSo() throws Exception {
		TestSupport.logIn("13900080013");
		TaskDetailActivity screen = TaskSteps.openTask(0, 99999);
		TestSupport.waitForToast(screen.getString(R.string.task_deleted_or_absense));
	}

	@Test
	public void ownTaskIsEditedSharedAndDeleted() throws Exception {
		ApiClient me = TestSupport.logIn("13900080014");
		int task = TaskSteps.post(me, 0, "My bike for sale");
		final TaskDetailActivity screen = TaskSteps.openFromFeed(task);
		// the home feed has stored the task, and the detail shows that row
		final TaskDao tasks = new TaskDao(TestSupport.context());
		final String where = "task_id='" + task + "' and group_id='0'";
		assertEquals(1, tasks.queryTasks(where, null).size());
		TestSupport.waitFor(() -> "My bike for sale".equals(text(screen, R.id.titleText)));

		TaskSteps.chooseMenu(screen, 1, 1, screen.getString(R.string.taskdetail_edit));
		Intent edit = shadowOf(screen).getNextStartedActivity();
		assertEquals(TaskReleaseActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(task, edit.getIntExtra("task_id", 0));

		TaskSteps.chooseMenu(screen, 2, 0, screen.getString(R.string.task_nav_share_hint));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();

		TaskSteps.chooseMenu(screen, 1, 2, screen.getString(R.string.taskdetail_delete));
		TaskSteps.pick(0);
		final String ended = screen.getString(R.string.taskdetail_title_content)
				+ screen.getString(R.string.taskdetail_ended);
		TestSupport.waitFor(() -> ended.equals(screen.getSupportActionBar().getTitle()));
		assertEquals(0, tasks.queryTasks(where, null).size());
		assertNull(me.fetchTaskDetail(String.valueOf(task), "0", "0"));
	}
}
