package com.zalridex.mobile.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.CityListActivity;
import com.zalridex.mobile.activity.LoginActivity;
import com.zalridex.mobile.activity.SubjectListActivity;
import com.zalridex.mobile.activity.TaskReleaseActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.dao.TaskSubjectDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A subject's task list: load, sort, page, filter, a failed sign-in, and posting into it. */
@RunWith(RobolectricTestRunner.class)
public class SubjectListTest {

	@Test
	public void loadsSortedAndPagesByTwenty() throws Exception {
		ApiClient api = TestSupport.logIn("13800009211");
		SubjectSteps.post(api, 11, "Paged", 60);
		// a row kept from before with the lowest order: shown at once, then sorted last
		TaskEntity kept = new TaskEntity();
		kept.setTid(999999);
		kept.setActivity(11);
		kept.setTitle("kept");
		kept.setPoster_name("someone");
		new TaskSubjectDao(TestSupport.context()).saveTask(kept);

		SubjectListActivity screen = SubjectSteps.openList(11);
		TaskEntity[] tasks = SubjectSteps.waitForTasks(screen, 41);
		assertEquals("Paged59", tasks[0].getTitle());
		assertEquals("kept", tasks[40].getTitle());
		// the last row opens its own task
		ListView list = SubjectSteps.list(screen);
		list.performItemClick(null, list.getHeaderViewsCount() + 40, 0);
		assertEquals(999999, shadowOf(screen).getNextStartedActivity().getIntExtra("task_id", 0));

		// pages 1-2 brought the newest 40; the footer asks for page 3, then for 4-5, which is empty
		HeaderViewListAdapter rows = (HeaderViewListAdapter) SubjectSteps.list(screen).getAdapter();
		rows.getView(rows.getCount() - 1, null, SubjectSteps.list(screen)).performClick();
		SubjectSteps.waitForTasks(screen, 61);
		rows.getView(rows.getCount() - 1, null, SubjectSteps.list(screen)).performClick();
		TestSupport.waitForToast(screen.getString(R.string.no_more));
	}

	@Test
	public void filtersByTheUsersUniversity() throws Exception {
		ApiClient other = TestSupport.logIn("13800009212");
		other.setUserField("university", "2002", null, null, null);
		SubjectSteps.post(other, 12, "Elsewhere", 1);
		ApiClient api = TestSupport.logIn("13800009213");
		SubjectSteps.post(api, 12, "Mine", 1);

		SubjectListActivity screen = SubjectSteps.openList(12);
		SubjectSteps.waitForTasks(screen, 2);
		screen.findViewById(R.id.actionbar_university).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivity();
		assertEquals("SubjectListActivity", pick.getStringExtra("source"));
		CityListActivity cities = TestSupport.open(pick, CityListActivity.class);
		((ListView) cities.findViewById(R.id.city_list)).performItemClick(null, 0, 0); // my university

		assertEquals("Mine0", SubjectSteps.waitForTasks(screen, 1)[0].getTitle());
	}

	@Test
	public void failedSignInLogsOut() throws Exception {
		TestSupport.logIn("13800009214");
		SubjectSteps.prefs().edit().putString("keyb", "stale").commit();
		SubjectListActivity screen = SubjectSteps.openList(13);

		TestSupport.open(TestSupport.nextStarted(screen), LoginActivity.class);
		TestSupport.waitForToast(screen.getString(R.string.auth_failed));
		assertFalse(SubjectSteps.prefs().getBoolean("login_success", true));
	}

	@Test
	public void moreOffersPostingByTextOrVoice() throws Exception {
		TestSupport.logIn("13800009215");
		SubjectListActivity screen = SubjectSteps.openList(14);
		ViewGroup bar = (ViewGroup) screen.getSupportActionBar().getCustomView();

		bar.getChildAt(bar.getChildCount() - 1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		Intent text = shadowOf(screen).getNextStartedActivity();
		assertEquals("text", text.getStringExtra("from"));
		assertEquals(14, text.getIntExtra("activity", 0));
		TestSupport.open(text, TaskReleaseActivity.class);

		bar.getChildAt(bar.getChildCount() - 1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		assertEquals("record", shadowOf(screen).getNextStartedActivity().getStringExtra("from"));
	}
}
