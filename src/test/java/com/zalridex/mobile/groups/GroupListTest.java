package com.zalridex.mobile.groups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.GroupFindActivity;
import com.zalridex.mobile.activity.GroupListActivity;
import com.zalridex.mobile.activity.TaskListActivity;
import com.zalridex.mobile.view.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The groups a search finds, a row opening the group; offline says so. */
@RunWith(RobolectricTestRunner.class)
public class GroupListTest {

	@Test
	public void aSearchListsItsGroupsAndARowOpensTheGroup() throws Exception {
		TestSupport.logIn("13800012021");
		GroupFindActivity find = Robolectric.buildActivity(GroupFindActivity.class).setup().get();
		((EditText) find.findViewById(R.id.group_find_search_input)).setText("Maths");
		GroupFindTest.tap(find.findViewById(R.id.group_find_search_button));
		GroupListActivity activity = TestSupport.open(TestSupport.nextStarted(find), GroupListActivity.class);

		final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.group_list_listview))
				.getRefreshableView();
		// the group and the footer
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
		list.performItemClick(null, 0, 0);
		Intent group = TestSupport.nextStarted(activity);
		assertEquals(TaskListActivity.class.getName(), group.getComponent().getClassName());
		assertEquals(1, group.getIntExtra("group_id", 0));
		assertEquals("Maths help", group.getStringExtra("group_name"));
	}

	@Test
	public void offlineShowsTheNetworkMessage() throws Exception {
		TestSupport.logIn("13800012022");
		ConnectivityManager cm = (ConnectivityManager) TestSupport.context()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		Intent intent = new Intent(TestSupport.context(), GroupListActivity.class).putExtra("content", "Maths");
		GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class, intent).setup().get();
		assertEquals(activity.getString(R.string.warn_network_invalid), ShadowToast.getTextOfLatestToast());
	}
}
