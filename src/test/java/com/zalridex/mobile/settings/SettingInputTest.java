package com.zalridex.mobile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.activity.SettingInputActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskCommentEntity;
import com.zalridex.mobile.util.CommonUtil;

import java.util.Calendar;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The input screen by its action extra, and its input checks. */
@RunWith(RobolectricTestRunner.class)
public class SettingInputTest {

	@ClassRule
	public static ServerRule server = new ServerRule();

	/** The input box: the screen's layout sits in BmBaseActivity's content view, whose id is content too. */
	private static EditText contentBox(SettingInputActivity activity) {
		ViewGroup base = (ViewGroup) activity.findViewById(R.id.content);
		return (EditText) base.getChildAt(0).findViewById(R.id.content);
	}

	private static SettingInputActivity open(Intent extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingInputActivity.class);
		intent.putExtras(extras);
		return Robolectric.buildActivity(SettingInputActivity.class, intent).setup().get();
	}

	/** The send item of the action bar, as the user taps it. */
	private static void send(SettingInputActivity activity) {
		MenuBuilder menu = new MenuBuilder(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0));
	}

	private static Intent lastBroadcast() {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		return sent.isEmpty() ? null : sent.get(sent.size() - 1);
	}

	private static Intent textInput(String action, String text) {
		return new Intent().putExtra("action", action).putExtra("title", "Edit").putExtra("text", text);
	}

	@Test
	public void postsTaskCommentAsText() throws Exception {
		ApiClient api = SettingsFixture.signUp("13900013201");
		String taskId = api.postTask("post_task", "Lost key", "A blue key", "", "0", "0", "0", "4", "0", "",
				null, "0", null).getString("task_id");
		final SettingInputActivity input = open(new Intent().putExtra("action", "task_comment")
				.putExtra("task_id", Integer.parseInt(taskId)).putExtra("group_id", 0));
		contentBox(input).setText("Found it by the library");
		send(input);
		TestSupport.waitFor(20, () -> input.isFinishing());

		List<TaskCommentEntity> comments = api.fetchTaskComments("view_comments", taskId, "1", "0", "0");
		assertEquals("Found it by the library", comments.get(0).getContent());
	}

	@Test
	public void starSignWithoutStoredBirthdayCountsMonthsFromOne() throws Exception {
		SettingsFixture.signUp("13900013202");
		SettingInputActivity input = open(new Intent().putExtra("action", "broad_modify_star")
				.putExtra("birthday", 0).putExtra("title", "Star"));
		Calendar today = Calendar.getInstance();
		DatePicker picker = (DatePicker) input.findViewById(R.id.input_date);
		assertEquals(today.get(Calendar.MONTH), picker.getMonth());
		String star = CommonUtil.getConstellation(today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
		assertTrue(((TextView) input.findViewById(R.id.birth_date)).getText().toString().endsWith(star));

		picker.updateDate(1990, 0, 15);
		send(input);
		assertEquals("broad_modify_star", lastBroadcast().getAction());
		assertEquals(19900115, lastBroadcast().getIntExtra("birthday", 0));
		assertEquals(CommonUtil.getConstellation(1, 15), lastBroadcast().getStringExtra("star"));
	}

	@Test
	public void sendsChosenGender() throws Exception {
		SettingsFixture.signUp("13900013203");
		SettingInputActivity input = open(new Intent().putExtra("action", "broad_modify_gender")
				.putExtra("gender", 1).putExtra("title", "Gender"));
		// 1 is male, as registration and the user lists read it
		assertTrue(((RadioButton) input.findViewById(R.id.radio_male)).isChecked());
		input.findViewById(R.id.select_female).performClick();
		send(input);
		assertEquals("broad_modify_gender", lastBroadcast().getAction());
		assertEquals(0, lastBroadcast().getIntExtra("gender", -1));
	}

	@Test
	public void sendsValidNameToTheScreenThatAsked() throws Exception {
		SettingsFixture.signUp("13900013204");
		SettingInputActivity input = open(textInput("broad_modify_name", "LiLei"));
		send(input);
		assertEquals("broad_modify_name", lastBroadcast().getAction());
		assertEquals("LiLei", lastBroadcast().getStringExtra("content"));
	}

	@Test
	public void rejectsNameOfWrongLengthOrCharacters() throws Exception {
		SettingsFixture.signUp("13900013205");
		for (String name : new String[] { "L", "LiLeiHanMei", "Li Lei" }) {
			SettingInputActivity input = open(textInput("broad_modify_name", name));
			send(input);
			EditText content = contentBox(input);
			assertEquals(name, input.getString(2131165385), content.getError());
			assertTrue(!input.isFinishing());
		}
		assertNull(lastBroadcast());
	}

	@Test
	public void rejectsEmptyTextAndDescriptionOver200() throws Exception {
		SettingsFixture.signUp("13900013206");
		SettingInputActivity empty = open(textInput("broad_modify_desc", ""));
		send(empty);
		assertEquals(empty.getString(2131165602), contentBox(empty).getError());

		StringBuilder longDesc = new StringBuilder();
		for (int i = 0; i < 201; i++) {
			longDesc.append('a');
		}
		SettingInputActivity tooLong = open(textInput("broad_modify_desc", longDesc.toString()));
		send(tooLong);
		assertEquals(tooLong.getString(2131165603), contentBox(tooLong).getError());
		assertNull(lastBroadcast());
	}
}
