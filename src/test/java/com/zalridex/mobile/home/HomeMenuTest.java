package com.zalridex.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.MessageActivity;
import com.zalridex.mobile.activity.SettingEditActivity;
import com.zalridex.mobile.activity.TaskActivity;
import com.zalridex.mobile.activity.UserIndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The action bar menu, and Back asking before the app is left. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

	@Test
	public void menuOpensMessagesOwnPageAndSettings() throws Exception {
		TestSupport.logIn("13800007141");
		TaskActivity activity = Home.start();

		assertEquals(MessageActivity.class.getName(), open(activity, 1, 0).getComponent().getClassName());
		Intent own = open(activity, 2, 1);
		assertEquals(UserIndexActivity.class.getName(), own.getComponent().getClassName());
		assertEquals(TestSupport.userId(), own.getIntExtra("user_id", 0));
		assertEquals(SettingEditActivity.class.getName(), open(activity, 2, 2).getComponent().getClassName());
		// feedback goes to the Umeng stand-in, which has no screen
		assertNull(open(activity, 2, 3));
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		TestSupport.logIn("13800007142");
		TaskActivity activity = Home.start();

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ListView answers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewRef);
		assertFalse(activity.isFinishing());
		answers.performItemClick(null, 1, 1); // Yes (row 0 is the question)
		TestSupport.waitFor(() -> activity.isFinishing());
		assertTrue(activity.isFinishing());
	}

	/** Selects the item of the window's menu as the framework does after a tap; the screen it started, or null. */
	private static Intent open(TaskActivity activity, int group, int id) throws Exception {
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, TestSupport.menuItem(activity, group, id));
		return shadowOf(activity).getNextStartedActivity();
	}
}
