package com.zalridex.mobile.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.zalridex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hub's tabs, and the close button every tab has. */
@RunWith(RobolectricTestRunner.class)
public class AlarmMainTest {

	@Test
	public void switchesTabsAndClosesFromATab() {
		AlarmMainActivity hub = Robolectric.buildActivity(AlarmMainActivity.class).setup().get();
		hub.findViewById(R.id.tabRadio4).performClick();
		assertEquals(3, ((TabHost) hub.findViewById(android.R.id.tabhost)).getCurrentTab());
		assertTrue(((RadioButton) hub.findViewById(R.id.tabRadio4)).isChecked());
		assertFalse(((RadioButton) hub.findViewById(R.id.tabRadio1)).isChecked());

		// Robolectric does not run the tab's own activity inside the hub: the tab is started alone
		AlarmSetActivity tab = Robolectric.buildActivity(AlarmSetActivity.class).setup().get();
		((ViewGroup) tab.findViewById(R.id.window_base_actions)).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(hub.isFinishing());
	}
}
