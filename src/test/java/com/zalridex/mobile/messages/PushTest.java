package com.zalridex.mobile.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;

import com.zalridex.mobile.api.entity.BlackEntity;
import com.zalridex.mobile.dao.BlackLimitDao;
import com.zalridex.mobile.dao.ChatDao;
import com.zalridex.mobile.service.GexinMsgReceiver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the push SDK hands the app: broadcasts to the receiver the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private void push(Bundle extras) {
		app.sendBroadcast(new Intent("com.igexin.sdk.action.zalridex").setPackage(app.getPackageName())
				.putExtras(extras));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pushChat(int messageId, int fromId) {
		Bundle extras = new Bundle();
		extras.putInt("action", 10001);
		extras.putByteArray("payload", ("{\"chat\":{\"message_id\":" + messageId + ",\"from_id\":" + fromId
				+ ",\"from_name\":\"Olivia\",\"to_id\":7001,\"content\":\"Hi\",\"tid\":0}}").getBytes());
		push(extras);
	}

	@Test
	public void aChatIsStoredOnceBroadcastAndNotifiedAndTheClientIdKept() {
		app.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putInt("id", 7001)
				.putInt("new_msg_notify_method", 1).commit();
		GexinMsgReceiver.setMessageNotifyEnabled(true);
		BlackEntity blocked = new BlackEntity();
		blocked.setUser_id(7003);
		new BlackLimitDao(app).saveBlack(blocked);

		pushChat(501, 7002);
		pushChat(501, 7002);
		pushChat(502, 7003);

		assertEquals(1, new ChatDao(app).queryChatsRaw("where to_id=?", new String[] { "7001" }).size());
		int broadcasts = 0;
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			if ("broad_message_chat_pri".equals(sent.getAction())) {
				assertEquals(501, sent.getIntExtra("mid", 0));
				broadcasts++;
			}
		}
		assertEquals(1, broadcasts);
		List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("com.zalridex.mobile.activity.MessageActivity",
				shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		Bundle client = new Bundle();
		client.putInt("action", 10002);
		client.putString("clientid", "cid-42");
		push(client);
		assertEquals("cid-42", app.getSharedPreferences("account", Context.MODE_PRIVATE).getString("clientid", null));
	}
}
