package com.zalridex.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.GroupFindActivity;
import com.zalridex.mobile.activity.TaskActivity;
import com.zalridex.mobile.activity.TaskListActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.GroupEntity;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The action bar's navigation list switches the chat page to the groups, the university or the nearby feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest {

	@After
	public void restoreLocation() {
		System.clearProperty("stub.location.latitude");
		System.clearProperty("stub.location.longitude");
	}

	@Test
	public void nearbyListsTasksAroundTheUser() throws Exception {
		ApiClient api = TestSupport.logIn("13800007111");
		api.postTask("post_task", "Lost cat", "A grey cat near the gate", "Gate 2", "116.2985", "39.9593", null,
				null, null, null, null, "0", null);
		TestSupport.logIn("13800007112");
		TaskActivity activity = Home.start();

		activity.getSupportActionBar().setSelectedNavigationItem(3);
		final ListView feed = Home.feed(activity);
		TestSupport.waitFor(() -> titles(feed).contains("Lost cat"));
		assertEquals(-5, ((TaskEntity) feed.getAdapter().getItem(0)).getGroup_id());
	}

	@Test
	public void universityListsTasksOfTheUsersOwnUniversity() throws Exception {
		TestSupport.registerPhoneUser("13800007115", "secret1", "韩梅梅", "2002");
		TestSupport.login("13800007115").postTask("post_task", "Chess partner", "Anyone for chess?", null, null,
				null, null, null, null, null, null, "0", null);
		TestSupport.logIn("13800007116").postTask("post_task", "Piano room", "Who has the key?", null, null, null,
				null, null, null, null, null, "0", null);
		TestSupport.logIn("13800007117");
		TaskActivity activity = Home.start();

		activity.getSupportActionBar().setSelectedNavigationItem(2);
		final ListView feed = Home.feed(activity);
		TestSupport.waitFor(() -> titles(feed).contains("Piano room")
				&& ((TaskEntity) feed.getAdapter().getItem(0)).getGroup_id() == -2);
		assertFalse(titles(feed).contains("Chess partner"));
	}

	@Test
	public void nearbyWithoutAPositionSaysSo() throws Exception {
		System.setProperty("stub.location.latitude", "0");
		System.setProperty("stub.location.longitude", "0");
		TestSupport.logIn("13800007113");
		TaskActivity activity = Home.start();

		activity.getSupportActionBar().setSelectedNavigationItem(3);
		final String message = RuntimeEnvironment.getApplication().getString(R.string.err_location);
		TestSupport.waitForToast(message);
		assertTrue(Home.feed(activity).getAdapter().isEmpty());
	}

	@Test
	public void groupsListsGroupsToJoinAndFindsMore() throws Exception {
		TestSupport.logIn("13800007114");
		TaskActivity activity = Home.start();

		activity.getSupportActionBar().setSelectedNavigationItem(1);
		final ListView groups = ((PullToRefreshListView) activity.findViewById(R.id.group_list)).getRefreshableView();
		TestSupport.waitFor(() -> !groups.getAdapter().isEmpty());
		GroupEntity group = (GroupEntity) groups.getAdapter().getItem(0);
		groups.performItemClick(null, 0, 0);
		Intent list = shadowOf(activity).getNextStartedActivity();
		assertEquals(TaskListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals(group.getGroup_id(), list.getIntExtra("group_id", 0));

		activity.findViewById(R.id.header_panel).performClick();
		assertEquals(GroupFindActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof TaskEntity) {
				titles.add(((TaskEntity) item).getTitle());
			}
		}
		return titles;
	}
}
