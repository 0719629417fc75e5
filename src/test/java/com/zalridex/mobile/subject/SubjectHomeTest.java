package com.zalridex.mobile.subject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.SubjectActivity;
import com.zalridex.mobile.activity.SubjectListActivity;
import com.zalridex.mobile.activity.TaskActivity;
import com.zalridex.mobile.alarm.AlarmMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The subject home, from the home screen's menu; its header and its row. */
@RunWith(RobolectricTestRunner.class)
public class SubjectHomeTest {

	@Test
	public void menuOpensSubjectWhoseHeaderOpensItsTasks() throws Exception {
		TestSupport.logIn("13800009201");
		TaskActivity home = Robolectric.buildActivity(TaskActivity.class).setup().get();
		MenuItem subject = TestSupport.menuItem(home, 2, 6);
		assertEquals(home.getString(R.string.subject_title), subject.getTitle().toString());
		home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, subject);
		final SubjectActivity screen = TestSupport.open(shadowOf(home).getNextStartedActivity(),
				SubjectActivity.class);

		// the server's subject (fetchSubjects) fills the header and is kept in prefs
		TestSupport.waitFor(() -> "Topic of the week"
				.equals(((TextView) screen.findViewById(R.id.subject_text)).getText().toString()));
		assertEquals(1, SubjectSteps.prefs().getInt("subject_activity", -1));
		assertEquals("1", SubjectSteps.prefs().getString("subject_type", ""));

		screen.findViewById(R.id.subject_layout).performClick();
		TestSupport.open(shadowOf(screen).getNextStartedActivity(), SubjectListActivity.class);
	}

	@Test
	public void rowOpensTheAlarms() throws Exception {
		TestSupport.logIn("13800009202");
		SubjectActivity screen = Robolectric.buildActivity(SubjectActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.subject_list);
		list.performItemClick(null, list.getHeaderViewsCount(), 0); // the row after the header
		TestSupport.open(shadowOf(screen).getNextStartedActivity(), AlarmMainActivity.class);
	}
}
