package com.zalridex.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.TaskActivity;
import com.zalridex.mobile.activity.TaskDetailActivity;
import com.zalridex.mobile.activity.TaskListActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.dao.TaskDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 3: the task feed on the home screen's chat page, and opening its rows. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

	/** poster posts a broadcast task; me logs in, opens the home screen and turns to the feed. */
	private static ListView openFeed(String poster, String me) throws Exception {
		ApiClient api = TestSupport.logIn(poster);
		api.postTask("post_task", "Bike pump", "Who can lend me a bike pump?", null, null, null, null, null,
				null, null, null, "0", null);
		TestSupport.logIn(me);
		final TaskActivity activity = Home.start();
		((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
		final ListView feed = Home.feed(activity);
		TestSupport.waitFor(() -> feed.getAdapter().getCount() > 2);
		return feed;
	}

	@Test
	public void feedLoadsBroadcastTasksUnderTheirHeader() throws Exception {
		ListView feed = openFeed("13800007101", "13800007102");

		TaskEntity header = (TaskEntity) feed.getAdapter().getItem(0);
		assertEquals(-1, header.getType());
		assertEquals(0, header.getGroup_id());
		TaskEntity task = (TaskEntity) feed.getAdapter().getItem(1);
		assertEquals("Bike pump", task.getTitle());
		// fetchTask stored the rows the section is read from
		assertEquals("Bike pump", new TaskDao(RuntimeEnvironment.getApplication())
				.queryTasks("task_id='" + task.getTid() + "'", null).get(0).getTitle());
	}

	@Test
	public void headerRowOpensTheGroupAndTaskRowTheTask() throws Exception {
		ListView feed = openFeed("13800007103", "13800007104");
		TaskActivity activity = (TaskActivity) feed.getContext();

		feed.performItemClick(null, 0, 0);
		Intent group = shadowOf(activity).getNextStartedActivity();
		assertEquals(TaskListActivity.class.getName(), group.getComponent().getClassName());
		assertEquals(0, group.getIntExtra("group_id", -1));

		TaskEntity task = (TaskEntity) feed.getAdapter().getItem(1);
		feed.performItemClick(null, 1, 1);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(task.getTid(), detail.getIntExtra("task_id", 0));
		assertEquals(1, detail.getIntExtra("task_type", 0));
		assertEquals(task.getTask_table(), detail.getIntExtra("task_table", -1));
	}

	@Test
	public void switchingToAnotherTabAndBackKeepsTheHeaderRow() throws Exception {
		final ListView feed = openFeed("13800007106", "13800007107");
		TaskActivity activity = (TaskActivity) feed.getContext();

		activity.getSupportActionBar().setSelectedNavigationItem(2);
		TestSupport.waitFor(() -> headers(feed).isEmpty());
		activity.getSupportActionBar().setSelectedNavigationItem(0);
		// the feed is built again section by section: the broadcast, then the user's university
		TestSupport.waitFor(() -> headers(feed).equals(Arrays.asList(0, -2)));
		assertEquals(-1, ((TaskEntity) feed.getAdapter().getItem(0)).getType());
		assertEquals("Bike pump", ((TaskEntity) feed.getAdapter().getItem(1)).getTitle());
	}

	/** The group ids of the feed's header rows, in order. */
	private static List<Integer> headers(ListView feed) {
		List<Integer> groups = new ArrayList<Integer>();
		for (int i = 0; i < feed.getAdapter().getCount(); i++) {
			Object item = feed.getAdapter().getItem(i);
			if (item instanceof TaskEntity && ((TaskEntity) item).getType() == -1) {
				groups.add(((TaskEntity) item).getGroup_id());
			}
		}
		return groups;
	}

	@Test
	public void offlineTheScreenSaysSo() throws Exception {
		TestSupport.logIn("13800007105");
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		TaskActivity activity = Home.start();
		assertEquals(context.getString(R.string.network_not_available), ShadowToast.getTextOfLatestToast());

		// pulling the feed down asks for a refresh, which cannot be had either
		((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
		View feed = activity.findViewById(R.id.row_list);
		long t = SystemClock.uptimeMillis();
		feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 10; y <= 610; y += 10) {
			feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 610, 0));
		assertEquals(context.getString(R.string.err_network), ShadowToast.getTextOfLatestToast());
	}

	/** With no cached user the feed page waits for one; closing the screen ends the wait, so later loads run. */
	@Test
	public void closingTheScreenEndsTheWaitForAUser() throws Exception {
		TestSupport.logIn("13800007108");
		RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE).edit()
				.putInt("id", -1).commit();
		ActivityController<TaskActivity> home = Robolectric.buildActivity(TaskActivity.class).setup();
		((ViewPager) home.get().findViewById(R.id.viewPager)).setCurrentItem(1);
		home.pause().stop().destroy();

		final boolean[] ran = { false };
		new AsyncTask<Object, Object, Object>() {
			@Override
			protected Object doInBackground(Object... params) {
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				ran[0] = true;
			}
		}.execute();
		TestSupport.waitFor(() -> ran[0]);
	}
}
