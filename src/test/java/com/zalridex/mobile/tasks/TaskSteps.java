package com.zalridex.mobile.tasks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.TaskActivity;
import com.zalridex.mobile.activity.TaskDetailActivity;
import com.zalridex.mobile.activity.TaskListActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.GroupEntity;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.view.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the task tests share: accounts and tasks on the server stand-in, the two screens, taps. */
final class TaskSteps {

	private TaskSteps() {
	}

	/** Posts a task into the group as the signed-in user, as the release screen does; its id. */
	static int post(ApiClient api, int groupId, String title) throws Exception {
		return api.postTask("post_task", title, title + " text", null, null, null, groupId > 0 ? "1" : "0", "4",
				"6", "", "0", String.valueOf(groupId), null).getInt("task_id");
	}

	/** The home screen, as the user signed in with TestSupport.logIn reaches it after the login. */
	private static TaskActivity home() {
		return Robolectric.buildActivity(TaskActivity.class).setup().get();
	}

	/** The home screen's groups (its navigation's second entry), where the group is tapped: its list. */
	static TaskListActivity openFromGroups(final int groupId) throws Exception {
		TaskActivity home = home();
		home.getSupportActionBar().setSelectedNavigationItem(1);
		final ListView groups = list(home, R.id.group_list);
		final int[] row = { -1 };
		TestSupport.waitFor(() -> {
			for (int i = 0; i < groups.getAdapter().getCount(); i++) {
				Object item = groups.getAdapter().getItem(i);
				if (item instanceof GroupEntity && ((GroupEntity) item).getGroup_id() == groupId) {
					row[0] = i;
				}
			}
			return row[0] >= 0;
		});
		shadowOf(home).clearNextStartedActivities();
		groups.performItemClick(null, row[0], 0);
		return TestSupport.open(shadowOf(home).getNextStartedActivity(), TaskListActivity.class);
	}

	/** The home screen's task feed, where the task is tapped: its detail. */
	static TaskDetailActivity openFromFeed(final int taskId) throws Exception {
		TaskActivity home = home();
		((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(1);
		final ListView feed = list(home, R.id.row_list);
		final int[] row = { -1 };
		TestSupport.waitFor(() -> {
			for (int i = 0; i < feed.getAdapter().getCount(); i++) {
				Object item = feed.getAdapter().getItem(i);
				if (item instanceof TaskEntity && ((TaskEntity) item).getTid() == taskId) {
					row[0] = i;
				}
			}
			return row[0] >= 0;
		});
		shadowOf(home).clearNextStartedActivities();
		feed.performItemClick(null, row[0], 0);
		return TestSupport.open(shadowOf(home).getNextStartedActivity(), TaskDetailActivity.class);
	}

	/** A task's detail, opened with the extras the home screen's task row passes (the rule tests). */
	static TaskDetailActivity openTask(int groupId, int taskId) {
		Intent intent = new Intent(TestSupport.context(), TaskDetailActivity.class);
		intent.putExtra("group_id", groupId);
		intent.putExtra("task_id", taskId);
		intent.putExtra("task_type", 1);
		intent.putExtra("task_table", groupId > 0 ? 1 : 0);
		return Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
	}

	/** The list inside the screen's pull-to-refresh view. */
	static ListView list(Activity screen, int id) {
		return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
	}

	static void touch(View v, int action) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
	}

	static void tap(View v) {
		touch(v, MotionEvent.ACTION_DOWN);
		touch(v, MotionEvent.ACTION_UP);
	}

	/** Picks the option at index in the list dialog showing (its first row is the title). */
	static void pick(int index) {
		ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewRef);
		shadowOf(options).performItemClick(index + 1);
	}

	/** Chooses an item of the screen's action bar menus, as a tap on it does. */
	static void chooseMenu(Activity screen, int group, int id, String title) {
		RoboMenuItem item = new RoboMenuItem(id);
		item.setGroupId(group);
		item.setTitle(title);
		screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
	}

	/** The latest toast's text, also of a toast showing its own view. */
	static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			return ShadowToast.getTextOfLatestToast();
		}
		return findText(toast.getView());
	}

	private static String findText(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				String text = findText(((ViewGroup) v).getChildAt(i));
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}
}
