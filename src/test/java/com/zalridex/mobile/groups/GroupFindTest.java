package com.zalridex.mobile.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.GroupFindActivity;
import com.zalridex.mobile.activity.GroupListActivity;
import com.zalridex.mobile.api.entity.TagEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Find groups by a tag from the server, or by a search; an empty search says so; a failed tag load stops the spinner. */
@RunWith(RobolectricTestRunner.class)
public class GroupFindTest {

	@Test
	public void aTagOpensItsGroupsAndAnEmptySearchIsRefused() throws Exception {
		TestSupport.logIn("13800012011");
		GroupFindActivity activity = Robolectric.buildActivity(GroupFindActivity.class).setup().get();
		final GridView tags = (GridView) activity.findViewById(R.id.group_find_tag_grid);
		TestSupport.waitFor(() -> tags.getAdapter().getCount() == 3);

		tags.performItemClick(null, 0, 0);
		Intent list = TestSupport.nextStarted(activity);
		assertEquals(GroupListActivity.class.getName(), list.getComponent().getClassName());
		TagEntity study = (TagEntity) tags.getAdapter().getItem(0);
		assertEquals("Study", study.getName());
		assertEquals(study.getId(), list.getIntExtra("tag_id", -1));
		assertEquals("Study", list.getStringExtra("tag_name"));

		EditText input = (EditText) activity.findViewById(R.id.group_find_search_input);
		tap(activity.findViewById(R.id.group_find_search_button));
		assertEquals(activity.getString(R.string.search_hint), input.getError());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aFailedSignInStopsTheProgress() throws Exception {
		TestSupport.logIn("13800012012");
		TestSupport.context().getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("keyb", "stale")
				.commit();
		GroupFindActivity activity = Robolectric.buildActivity(GroupFindActivity.class).setup().get();
		// the action bar's spinner (BmBaseActivity.showProgress)
		final View progress = activity.getWindow().getDecorView()
				.findViewById(Resources.getSystem().getIdentifier("progress_circular", "id", "android"));
		TestSupport.waitFor(() -> progress.getVisibility() != View.VISIBLE);
	}

	static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
	}
}
