package com.zalridex.mobile.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.TaskDetailActivity;
import com.zalridex.mobile.activity.UserIndexActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskCommentEntity;
import com.zalridex.mobile.view.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 and 5: a task's comments, writing and recording one, and a comment's menu; the comment rules. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

	@ClassRule
	public static ServerRule server = new ServerRule();

	/** Comments shown: the list's rows less the task header and the footer. */
	private static int shown(ListView rows) {
		return rows.getAdapter().getCount() - 2;
	}

	private static TaskCommentEntity comment(ListView rows, int index) {
		return (TaskCommentEntity) rows.getAdapter().getItem(index + 1);
	}

	private static int serverComments(ApiClient api, int task) throws Exception {
		return api.fetchTaskComments("view_comments", String.valueOf(task), "1", "0", "0").size();
	}

	/** Signs in a new user who posts a task in the square and opens it, its comments loaded. */
	private static TaskDetailActivity ownTask(String phone, ApiClient[] api, int[] task) throws Exception {
		api[0] = TestSupport.logIn(phone);
		task[0] = TaskSteps.post(api[0], 0, "Task of " + phone);
		final TaskDetailActivity screen = TaskSteps.openTask(0, task[0]);
		TestSupport.waitFor(() -> screen.findViewById(R.id.footerContainer).getVisibility() == View.GONE);
		return screen;
	}

	/** Puts the screen's input in text mode (the mode is kept across screens). */
	private static void textMode(TaskDetailActivity screen) {
		if (screen.findViewById(R.id.commentInput).getVisibility() != View.VISIBLE) {
			TaskSteps.tap(screen.findViewById(R.id.voiceToggle));
		}
	}

	/** Holds the record button for ms milliseconds; the recorder's file gets some bytes. */
	private static void record(TaskDetailActivity screen, long ms) throws Exception {
		View button = screen.findViewById(R.id.voiceRecordButton);
		TaskSteps.touch(button, MotionEvent.ACTION_DOWN);
		Field path = TaskDetailActivity.class.getDeclaredField("audioPath");
		path.setAccessible(true);
		FileOutputStream out = new FileOutputStream(new File((String) path.get(screen)));
		out.write(new byte[] { 35, 33, 65, 77, 82, 10 });
		out.close();
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		TaskSteps.touch(button, MotionEvent.ACTION_UP);
	}

	@Test
	public void commentsAreListedRepliedToAndRecorded() throws Exception {
		ApiClient poster = TestSupport.logIn("13900080021");
		final int task = TaskSteps.post(poster, 0, "Need a calculator");
		poster.taskAction("comment", "0", String.valueOf(task), "Ask the library", null, "-1", "0", null, null, "0",
				null);
		final ApiClient api = TestSupport.logIn("13900080022");
		final TaskDetailActivity screen = TaskSteps.openFromFeed(task);
		final ListView rows = TaskSteps.list(screen, R.id.refreshListView);
		TestSupport.waitFor(() -> shown(rows) == 1);
		textMode(screen);

		// the comment's reply button, then a text
		TaskSteps.tap(rows.getAdapter().getView(1, null, rows).findViewById(R.id.comment_reply_button));
		((EditText) screen.findViewById(R.id.commentInput)).setText("Mine is free");
		TaskSteps.tap(screen.findViewById(R.id.sendButton));
		TestSupport.waitFor(() -> shown(rows) == 2);
		assertEquals(screen.getString(R.string.taskdetail_task_comments_replay_to) + "李雷"
				+ screen.getString(R.string.taskdetail_task_comments_replay_say) + "Mine is free",
				comment(rows, 0).getContent());
		assertEquals("Ask the library", comment(rows, 0).getReply_content());
		assertEquals("Ask the library", api.fetchTaskComments("view_comments", String.valueOf(task), "1", "0", "0")
				.get(0).getReply_content());

		TaskSteps.tap(screen.findViewById(R.id.voiceToggle));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.voiceRecordButton).getVisibility());
		record(screen, 1500);
		TestSupport.waitFor(() -> shown(rows) == 3);
		assertTrue(comment(rows, 0).getVoice().getAmr_url().length() > 0);
		assertEquals(3, serverComments(api, task));
		textMode(screen);
	}

	@Test
	public void commentMenuThanksOpensLinksAndDeletes() throws Exception {
		final ApiClient poster = TestSupport.logIn("13900080031");
		final int task = TaskSteps.post(poster, 0, "Where is room 101?");
		ApiClient helper = TestSupport.logIn("13900080032");
		helper.taskAction("comment", "0", String.valueOf(task), "Map: http://map.example.com/r101", null, "-1",
				"0", null, null, "0", null);
		TestSupport.login("13900080031");
		final TaskDetailActivity screen = TaskSteps.openFromFeed(task);
		final ListView rows = TaskSteps.list(screen, R.id.refreshListView);
		TestSupport.waitFor(() -> shown(rows) == 1);

		// the commenter's name: the commenter's user page
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.comment_name).performClick();
		Intent page = shadowOf(screen).getNextStartedActivity();
		assertEquals(UserIndexActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(comment(rows, 0).getPoster_id(), page.getIntExtra("user_id", -1));

		rows.performItemClick(null, 1, 0);
		TaskSteps.pick(0);
		TestSupport.waitForToast("Thank 李雷 Success");
		assertEquals(0, poster.fetchTaskComments("view_comments", String.valueOf(task), "1", "0", "0").get(0)
				.getAble_to_thank());

		rows.performItemClick(null, 1, 0);
		TaskSteps.pick(3);
		Intent link = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(Uri.parse("http://map.example.com/r101"), link.getData());

		rows.performItemClick(null, 1, 0);
		TaskSteps.pick(2);
		TestSupport.waitFor(() -> shown(rows) == 0);
		assertEquals(0, serverComments(poster, task));
	}

	@Test
	public void blankTextIsNotSent() throws Exception {
		ApiClient[] api = new ApiClient[1];
		int[] task = new int[1];
		TaskDetailActivity screen = ownTask("13900080041", api, task);
		textMode(screen);
		((EditText) screen.findViewById(R.id.commentInput)).setText("   ");
		TaskSteps.tap(screen.findViewById(R.id.sendButton));
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, serverComments(api[0], task[0]));
		assertEquals("   ", ((EditText) screen.findViewById(R.id.commentInput)).getText().toString());
	}

	@Test
	public void voiceUnderOneSecondIsRefused() throws Exception {
		ApiClient[] api = new ApiClient[1];
		int[] task = new int[1];
		TaskDetailActivity screen = ownTask("13900080042", api, task);
		textMode(screen);
		TaskSteps.tap(screen.findViewById(R.id.voiceToggle));
		record(screen, 200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(screen.getString(R.string.time_short), TaskSteps.toast());
		assertEquals(0, serverComments(api[0], task[0]));
		textMode(screen);
	}

	@Test
	public void anonymousNeedsAVerifiedUser() throws Exception {
		TaskDetailActivity screen = ownTask("13900080043", new ApiClient[1], new int[1]);
		screen.findViewById(R.id.agreeLayout).performClick();
		assertEquals(screen.getString(R.string.setting_input_qiao_error), ShadowToast.getTextOfLatestToast());
		assertFalse(((RadioButton) screen.findViewById(R.id.agreeRadio)).isChecked());
	}

	/** Pulled down after its second page, the list's rows show the newest comments, not the rows shown before. */
	@Test
	public void aRefreshAfterTwoPagesShowsTheNewestCommentsInItsRows() throws Exception {
		ApiClient api = TestSupport.logIn("13900080051");
		String task = String.valueOf(TaskSteps.post(api, 0, "Eleven answers"));
		for (int i = 0; i <= 10; i++) {
			api.taskAction("comment", "0", task, "Answer " + i, null, "-1", "0", null, null, "0", null);
		}
		TaskDetailActivity screen = TaskSteps.openTask(0, Integer.parseInt(task));
		final ListView rows = TaskSteps.list(screen, R.id.refreshListView);
		final PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(R.id.refreshListView);
		TestSupport.waitFor(() -> shown(rows) == 10);
		pull.onLoadMore();
		TestSupport.waitFor(() -> shown(rows) == 11);
		api.taskAction("comment", "0", task, "Answer 11", null, "-1", "0", null, null, "0", null);

		long t = SystemClock.uptimeMillis();
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 10; y <= 610; y += 10) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 610, 0));
		assertTrue(pull.isRefreshing());
		TestSupport.waitFor(() -> !pull.isRefreshing() && shown(rows) == 10);
		// the row under the task header shows the newest answer
		TextView first = (TextView) rows.getChildAt(1).findViewById(R.id.comment_content);
		assertEquals("Answer 11", first.getText().toString().trim());
	}

	/** Tapping a voice comment's row opens its options, as for a text comment. */
	@Test
	public void aVoiceCommentsRowOpensItsOptions() throws Exception {
		TaskDetailActivity screen = ownTask("13900080052", new ApiClient[1], new int[1]);
		final ListView rows = TaskSteps.list(screen, R.id.refreshListView);
		textMode(screen);
		TaskSteps.tap(screen.findViewById(R.id.voiceToggle));
		record(screen, 1500);
		TestSupport.waitFor(() -> shown(rows) == 1);
		textMode(screen);

		rows.performItemClick(null, 1, 0);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewRef);
		assertEquals(screen.getString(R.string.taskdetail_delete), options.getAdapter().getItem(1));
	}
}
