package com.zalridex.mobile.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.android.internal.view.menu.MenuBuilder;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.AwardsActivity;
import com.zalridex.mobile.activity.SettingInputActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking an award; the pick goes as a broadcast on the caller's source action. */
@RunWith(RobolectricTestRunner.class)
public class AwardsTest {

	@ClassRule
	public static final ServerRule SERVER = new ServerRule();

	private static int users = 0;

	/** What the caller, listening on its source action, has received. */
	private final Intent[] received = new Intent[1];

	@Before
	public void callerListens() throws Exception {
		String phone = "1390001610" + users++;
		TestSupport.registerPhoneUser(phone, "secret1");
		TestSupport.login(phone);
		TestSupport.context().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				received[0] = intent;
			}
		}, new IntentFilter("award_caller"));
	}

	private static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void backFromAwardInputListsAwardsAndPickReachesCaller() throws Exception {
		Intent intent = new Intent(TestSupport.context(), SettingInputActivity.class).putExtra("action", "AwardsActivity")
				.putExtra("source", "award_caller").putExtra("title", "Award");
		SettingInputActivity input = Robolectric.buildActivity(SettingInputActivity.class, intent).setup().get();
		input.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AwardsActivity awards = TestSupport.open(TestSupport.nextStarted(input), AwardsActivity.class);

		ListView list = (ListView) awards.findViewById(R.id.awards_lv);
		assertEquals(3, list.getAdapter().getCount());
		tap(list, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(awards.getString(R.string.award_desc_dinner), received[0].getStringExtra("desc"));
		assertEquals(R.drawable.award_dinner, received[0].getIntExtra("icon", 0));
		assertEquals(7, received[0].getIntExtra("award_type", 0));
		assertTrue(awards.isFinishing());
	}

	@Test
	public void lastRowSendsTypedAwardAsType5() throws Exception {
		Intent intent = new Intent(TestSupport.context(), AwardsActivity.class).putExtra("source", "award_caller");
		AwardsActivity awards = Robolectric.buildActivity(AwardsActivity.class, intent).setup().get();
		tap((ListView) awards.findViewById(R.id.awards_lv), 2);
		SettingInputActivity input = TestSupport.open(TestSupport.nextStarted(awards), SettingInputActivity.class);
		ViewGroup base = (ViewGroup) input.findViewById(R.id.content);
		((EditText) base.getChildAt(0).findViewById(R.id.content)).setText("A movie ticket");
		MenuBuilder menu = new MenuBuilder(input);
		input.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		input.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("A movie ticket", received[0].getStringExtra("desc"));
		assertEquals(5, received[0].getIntExtra("award_type", 0));
	}
}
