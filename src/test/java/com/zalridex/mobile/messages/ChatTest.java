package com.zalridex.mobile.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.ChatActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.ChatEntity;
import com.zalridex.mobile.dao.ChatDao;


import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	@ClassRule
	public static final ServerRule SERVER = new ServerRule();

	private static void press(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	private static void release(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
	}

	private static ChatActivity open(int otherId, int moodId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
		intent.putExtra("mood_id", moodId);
		intent.putExtra("from_id", otherId);
		intent.putExtra("from_name", "Olivia");
		return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
	}

	@Test
	public void theChatShowsWhatCameBeforeAndSendsAText() throws Exception {
		int oliviaId = TestSupport.registerPhoneUser("13900110011", "secret1");
		int maxId = TestSupport.registerPhoneUser("13900110012", "secret1");
		ApiClient olivia = TestSupport.login("13900110011");
		int moodId = olivia.postMood("Rainy day", "1", null, null, null).getInt("tid");
		olivia.sendChat(null, null, "Hi Max", String.valueOf(maxId), null);
		TestSupport.login("13900110012");

		ChatActivity activity = open(oliviaId, moodId);
		final ListView list = (ListView) activity.findViewById(R.id.chat_message_list);
		// the header and Olivia's message from the server's history, and her mood on top
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
		final TextView mood = (TextView) activity.findViewById(R.id.chat_mood_desc);
		TestSupport.waitFor(() -> "Rainy day".equals(mood.getText().toString()));

		View send = activity.findViewById(R.id.chat_send_talk);
		press(send);
		release(send);
		assertEquals(2, list.getAdapter().getCount());
		EditText input = (EditText) activity.findViewById(R.id.chat_input_edit);
		input.setText("Hello Olivia");
		press(send);
		release(send);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("", input.getText().toString());

		final ChatDao chats = new ChatDao(activity);
		TestSupport.waitFor(() -> chats.queryChatsRaw("where to_id=?", new String[] { String.valueOf(oliviaId) })
				.size() == 1);
		ChatEntity sent = chats.queryChatsRaw("where to_id=?", new String[] { String.valueOf(oliviaId) }).get(0);
		assertEquals("Hello Olivia", sent.getContent());
		assertTrue(sent.getMessage_id() > 0);
	}

	@Test
	public void aVoiceMessageUnderOneSecondIsRefused() throws Exception {
		ChatActivity activity = open(5, 0);
		View toggle = activity.findViewById(R.id.chat_mode_switcher);
		press(toggle);
		release(toggle);
		View talk = activity.findViewById(R.id.chat_input_talk);
		assertEquals(View.VISIBLE, talk.getVisibility());
		press(talk);
		release(talk);

		LinearLayout toast = (LinearLayout) ShadowToast.getLatestToast().getView();
		assertEquals(activity.getString(R.string.time_short), ((TextView) toast.getChildAt(1)).getText().toString());
		ListView list = (ListView) activity.findViewById(R.id.chat_message_list);
		assertEquals(1, list.getAdapter().getCount());
	}
}
