package com.zalridex.mobile.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.GroupActivity;
import com.zalridex.mobile.activity.TaskListActivity;
import com.zalridex.mobile.activity.TaskReleaseActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.dao.GroupDao;
import com.zalridex.mobile.dao.GroupUserDao;
import com.zalridex.mobile.dao.TaskDao;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.view.PullToRefreshListView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 2: a group's task list, and joining or leaving the group from its menu. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

	@ClassRule
	public static ServerRule server = new ServerRule();

	/** Tasks shown: the list's rows less its header (the ad) and footer. */
	private static int shown(ListView rows) {
		return rows.getAdapter().getCount() - 2;
	}

	private static java.util.List<String> titles(ListView rows) {
		java.util.List<String> titles = new java.util.ArrayList<String>();
		for (int i = 1; i <= shown(rows); i++) {
			titles.add(((TaskEntity) rows.getAdapter().getItem(i)).getTitle());
		}
		return titles;
	}

	@Test
	public void groupListLoadsStoresLoadsMoreAndRefreshes() throws Exception {
		ApiClient poster = TestSupport.logIn("13900080001");
		for (int i = 0; i <= 10; i++) {
			TaskSteps.post(poster, 1, "Maths question " + i);
		}
		TestSupport.logIn("13900080002");

		TaskListActivity screen = TaskSteps.openFromGroups(1);
		final ListView rows = TaskSteps.list(screen, R.id.tasklist_list);
		TestSupport.waitFor(() -> shown(rows) == 10);
		assertEquals("Maths question 10", ((TaskEntity) rows.getAdapter().getItem(1)).getTitle());
		assertEquals(10, new TaskDao(screen).rawQueryTasks("select * from tbl_task where group_id='1'").size());
		TestSupport.waitFor(() -> new GroupDao(screen).findByGroupId(1) != null);

		// the list comes to rest on its last row: the next page
		((PullToRefreshListView) screen.findViewById(R.id.tasklist_list)).onLoadMore();
		TestSupport.waitFor(() -> shown(rows) > 10);
		assertTrue(titles(rows).contains("Maths question 0"));

		// pulled down: the cached rows go and page 1 comes again
		PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(R.id.tasklist_list);
		long t = SystemClock.uptimeMillis();
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 10; y <= 610; y += 10) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 610, 0));
		assertTrue(pull.isRefreshing());
		TestSupport.waitFor(() -> !pull.isRefreshing());
		assertEquals(10, new TaskDao(screen).rawQueryTasks("select * from tbl_task where group_id='1'").size());
	}

	@Test
	public void joinsAndLeavesTheGroupFromItsMenu() throws Exception {
		final ApiClient api = TestSupport.logIn("13900080003");
		final TaskListActivity screen = TaskSteps.openFromGroups(2);
		TestSupport.waitFor(() -> new GroupDao(screen).findByGroupId(2) != null);
		int me = CommonUtil.getUserId(screen);

		screen.findViewById(R.id.action_btn_release).performClick();
		assertEquals(screen.getString(R.string.tasklist_add_please), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(screen).getNextStartedActivity());

		TaskSteps.chooseMenu(screen, 1, 1, screen.getString(R.string.group_follow));
		assertEquals(screen.getString(R.string.group_follow_success), ShadowToast.getTextOfLatestToast());
		assertTrue(new GroupUserDao(screen).isMember(2, me));
		TestSupport.waitFor(() -> api.fetchGroup("get_group", "2").getGroup().getIs_member() == 1);

		screen.findViewById(R.id.action_btn_release).performClick();
		Intent release = shadowOf(screen).getNextStartedActivity();
		assertEquals(TaskReleaseActivity.class.getName(), release.getComponent().getClassName());
		assertEquals(2, release.getIntExtra("group_id", 0));

		TaskSteps.chooseMenu(screen, 1, 1, screen.getString(R.string.group_unfollow));
		assertEquals(screen.getString(R.string.group_unfollow_success), ShadowToast.getTextOfLatestToast());
		assertFalse(new GroupUserDao(screen).isMember(2, me));
		TestSupport.waitFor(() -> api.fetchGroup("get_group", "2").getGroup().getIs_member() == 0);

		TaskSteps.chooseMenu(screen, 1, 2, screen.getString(R.string.tasklist_group_info));
		Intent info = shadowOf(screen).getNextStartedActivity();
		assertEquals(GroupActivity.class.getName(), info.getComponent().getClassName());
		assertEquals(2, info.getIntExtra("group_id", 0));
		assertNotNull(new GroupDao(screen).findByGroupId(2));
	}
}
