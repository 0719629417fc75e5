package com.zalridex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.mobile.alarm.AlarmSetActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
	@Test
	public void loginLayoutHoldsTheViewsLoginActivityLooksUp() {
		View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.login, null);
		assertTrue(root.findViewById(R.id.login_username) instanceof EditText);
		assertTrue(root.findViewById(R.id.login_password) instanceof EditText);
		assertTrue(root.findViewById(R.id.login_button) instanceof Button);
		assertTrue(root.findViewById(R.id.login_progress) instanceof ProgressBar);
		assertTrue(root.findViewById(R.id.login_qq_button) instanceof ImageView);
		assertTrue(root.findViewById(R.id.register_button) instanceof Button);
		// each sign-in button shows its placeholder with its word on it
		assertEquals("QQ", word(root, R.id.login_qq_button));
		assertEquals("Weibo", word(root, R.id.login_weibo_button));
		assertEquals("Renren", word(root, R.id.login_renren_button));
	}

	/** A new user tells the register and password fields apart by their hints, and the steps' buttons by their words. */
	@Test
	public void accountFieldsAndStepButtonsSayWhatTheyAre() {
		Set<String> hints = new HashSet<String>();
		for (int layout : new int[] { R.layout.register_1, R.layout.register_2, R.layout.page_set_password }) {
			collectHints(inflate(layout), hints);
		}
		// phone, code, password, confirm, real name, university; current, new (confirm again)
		assertEquals(8, hints.size());
		View steps = inflate(R.layout.registe_step);
		assertEquals("Back", ((TextView) ((ViewGroup) steps.findViewById(R.id.button_prev)).getChildAt(0)).getText());
		assertEquals("Next", ((TextView) ((ViewGroup) steps.findViewById(R.id.button_next)).getChildAt(0)).getText());
	}

	/** The alarm screens' top-right button says what a tap does. */
	@Test
	public void alarmScreenTopRightButtonReadsDone() {
		Activity alarms = Robolectric.buildActivity(AlarmSetActivity.class).setup().get();
		assertEquals("Done", ((TextView) ((ViewGroup) alarms.findViewById(R.id.window_base_actions)).getChildAt(0)).getText());
	}

	private static View inflate(int layout) {
		return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
	}

	/** The image button shows a placeholder; the word laid over it. */
	private static String word(View root, int id) {
		ImageView button = (ImageView) root.findViewById(id);
		assertNotNull(button.getDrawable());
		return ((TextView) ((ViewGroup) button.getParent()).getChildAt(1)).getText().toString();
	}

	private static void collectHints(View view, Set<String> hints) {
		if (view instanceof EditText) {
			assertTrue(((EditText) view).getHint().length() > 0);
			hints.add(((EditText) view).getHint().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collectHints(((ViewGroup) view).getChildAt(i), hints);
		}
	}
}
