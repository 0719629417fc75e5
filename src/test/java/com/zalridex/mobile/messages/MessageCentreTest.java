package com.zalridex.mobile.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.MessageActivity;
import com.zalridex.mobile.api.entity.MessageEntity;
import com.zalridex.mobile.dao.MessageDao;
import com.zalridex.mobile.view.PullToRefreshListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

	@ClassRule
	public static final ServerRule SERVER = new ServerRule();

	private static String title(MessageActivity activity) {
		return String.valueOf(activity.getSupportActionBar().getTitle());
	}

	/** The tab list that has rows besides its footer, or null. */
	private static ListView filledTab(MessageActivity activity) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			ListView list = ((PullToRefreshListView) pager.getChildAt(i)).getRefreshableView();
			if (list.getAdapter().getCount() > 1) {
				return list;
			}
		}
		return null;
	}

	@Test
	public void messagesLoadFromTheServerARowOpensTheReplyAndShownTabsAreRead() throws Exception {
		int posterId = TestSupport.registerPhoneUser("13900110001", "secret1");
		int readerId = TestSupport.registerPhoneUser("13900110002", "secret1");
		int taskId = TestSupport.login("13900110001").postTask("post_task", "Lost cat", "Grey and small", null,
				null, null, null, null, null, null, null, "0", null).getInt("task_id");
		// the poster thanks the reader, who gets a system message
		TestSupport.login("13900110001").taskAction("thank", "0", String.valueOf(taskId), null,
				String.valueOf(readerId), null, null, null, null, null, null);
		TestSupport.login("13900110002");
		MessageEntity unread = new MessageEntity();
		unread.setMessage_id(9001);
		unread.setTo_id(readerId);
		unread.setForm(1);
		unread.setRead(1);
		unread.setFrom_name("Poster");
		unread.setContent("Seen it?");
		new MessageDao(TestSupport.context()).save(unread);

		final MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
		final String messages = activity.getString(R.string.message);
		TestSupport.waitFor(() -> filledTab(activity) != null && (messages + "(1)").equals(title(activity)));

		ListView sys = filledTab(activity);
		assertEquals(2, sys.getAdapter().getCount());
		TextView content = (TextView) sys.getAdapter().getView(0, null, sys).findViewById(R.id.content);
		assertEquals("Lost cat", content.getText().toString());
		sys.performItemClick(null, 0, 0);
		Intent reply = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.zalridex.mobile.activity.SettingInputActivity", reply.getComponent().getClassName());
		assertEquals("task_comment", reply.getStringExtra("action"));
		assertEquals(posterId, reply.getIntExtra("to_id", 0));

		// showing the messages tab reads its unread row
		((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0);
		TestSupport.waitFor(() -> messages.equals(title(activity)));
	}

	@Test
	public void aCommentMessageShowsWhomItRepliesTo() throws Exception {
		TestSupport.registerPhoneUser("13900110003", "secret1", "Hanmei", "1001");
		TestSupport.registerPhoneUser("13900110004", "secret1", "Lilei", "1001");
		int taskId = TestSupport.login("13900110003").postTask("post_task", "Lost dog", "Brown and big", null,
				null, null, null, null, null, null, null, "0", null).getInt("task_id");
		TestSupport.login("13900110004").taskAction("comment", "0", String.valueOf(taskId), "Saw it at the gate",
				null, "-1", "0", null, null, "0", null);
		TestSupport.login("13900110003");

		final MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
		((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0);
		TestSupport.waitFor(() -> filledTab(activity) != null);
		ListView comments = filledTab(activity);
		TextView reply = (TextView) comments.getAdapter().getView(0, null, comments).findViewById(R.id.reply);
		assertEquals("Reply to Hanmei:\"Lost dog\" ", reply.getText().toString());
	}

	/** A voice-only comment on the poster's task shows as a row with its voice and no text. */
	@Test
	public void aVoiceOnlyCommentMessageShowsItsVoice() throws Exception {
		TestSupport.registerPhoneUser("13900110005", "secret1", "Hanmei", "1001");
		TestSupport.registerPhoneUser("13900110006", "secret1", "Lilei", "1001");
		int taskId = TestSupport.login("13900110005").postTask("post_task", "Lost bike", "Red and old", null,
				null, null, null, null, null, null, null, "0", null).getInt("task_id");
		File voice = File.createTempFile("voice", ".amr");
		Files.write(voice.toPath(), new byte[] { 35, 33, 65, 77, 82, 10 });
		TestSupport.login("13900110006").uploadTaskActionFile(voice, "comment", "record",
				String.valueOf(taskId), null, "0", "-1", "2", "0", "0", null);
		TestSupport.login("13900110005");

		final MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
		((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0);
		TestSupport.waitFor(() -> filledTab(activity) != null);
		ListView comments = filledTab(activity);
		View row = comments.getAdapter().getView(0, null, comments);
		assertEquals(View.VISIBLE, row.findViewById(R.id.voice_layout).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.content).getVisibility());
	}
}
