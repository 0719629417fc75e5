package com.zalridex.mobile.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.GroupActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.dao.GroupDao;
import com.zalridex.mobile.dao.GroupUserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A group's page loads from the server, and following it is stored, broadcast and sent. */
@RunWith(RobolectricTestRunner.class)
public class GroupPageTest {

	@Test
	public void followingAGroupIsStoredBroadcastAndSent() throws Exception {
		final ApiClient api = TestSupport.logIn("13800012001");
		// as TaskListActivity's menu opens it
		Intent intent = new Intent(TestSupport.context(), GroupActivity.class).putExtra("group_id", 1);
		GroupActivity activity = Robolectric.buildActivity(GroupActivity.class, intent).setup().get();
		final TextView name = (TextView) activity.findViewById(R.id.group_name);
		TestSupport.waitFor(() -> "Maths help".equals(name.getText().toString()));

		MenuItem follow = TestSupport.menuItem(activity, 1, 1);
		assertEquals(activity.getString(R.string.group_follow), follow.getTitle());
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, follow);

		assertEquals(activity.getString(R.string.group_follow_success), ShadowToast.getTextOfLatestToast());
		assertEquals(1, new GroupDao(activity).findByGroupId(1).getIs_member());
		assertTrue(new GroupUserDao(activity).isMember(1, TestSupport.userId()));
		Intent sent = shadowOf(activity.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "broad_group_action_atqt".equals(i.getAction())).findFirst().get();
		assertEquals(0, sent.getIntExtra("type", -1));
		TestSupport.waitFor(() -> api.fetchGroup("get_group", "1").getGroup().getIs_member() == 1);
	}

	/** Recommending a group the server does not know keeps its page up after the load fails. */
	@Test
	public void recommendingAGroupThatFailedToLoadKeepsThePageUp() throws Exception {
		TestSupport.logIn("13800012002");
		Intent intent = new Intent(TestSupport.context(), GroupActivity.class).putExtra("group_id", 999);
		GroupActivity activity = Robolectric.buildActivity(GroupActivity.class, intent).setup().get();
		TestSupport.waitForToast(activity.getString(R.string.net_error));

		MenuItem recommend = TestSupport.menuItem(activity, 1, 2);
		assertEquals(activity.getString(R.string.recommend), recommend.getTitle());
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, recommend);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
	}
}
