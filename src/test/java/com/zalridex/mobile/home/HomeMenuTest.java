package com.zalridex.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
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

/** Job 6: the action bar menu, and Back asking before the app is left. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

	@Test
	public void menuOpensMessagesOwnPageAndSettings() throws Exception {
		Home.logIn("13800007141");
		TaskActivity activity = Home.start();
		// the framework's own options menu, which the window hands to the activity
		Menu menu = (Menu) Class.forName("com.android.internal.view.menu.MenuBuilder")
				.getConstructor(Context.class).newInstance(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);

		assertEquals(MessageActivity.class.getName(), open(activity, menu, 1, 0).getComponent().getClassName());
		Intent own = open(activity, menu, 2, 1);
		assertEquals(UserIndexActivity.class.getName(), own.getComponent().getClassName());
		assertEquals(Home.userId(), own.getIntExtra("user_id", 0));
		assertEquals(SettingEditActivity.class.getName(), open(activity, menu, 2, 2).getComponent().getClassName());
		// feedback goes to the Umeng stand-in, which has no screen
		assertNull(open(activity, menu, 2, 3));
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		Home.logIn("13800007142");
		TaskActivity activity = Home.start();

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ListView answers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewRef);
		assertFalse(activity.isFinishing());
		answers.performItemClick(null, 1, 1); // Yes (row 0 is the question)
		TestSupport.waitFor(() -> activity.isFinishing());
		assertTrue(activity.isFinishing());
	}

	/** Selects the item as the framework does after a tap; returns the screen it started, or null. */
	private static Intent open(TaskActivity activity, Menu menu, int group, int id) {
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, find(menu, group, id));
		return shadowOf(activity).getNextStartedActivity();
	}

	private static MenuItem find(Menu menu, int group, int id) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.getGroupId() == group && item.getItemId() == id) {
				return item;
			}
			if (item.hasSubMenu()) {
				MenuItem sub = find(item.getSubMenu(), group, id);
				if (sub != null) {
					return sub;
				}
			}
		}
		return null;
	}
}
