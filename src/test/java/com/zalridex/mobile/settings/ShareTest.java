package com.zalridex.mobile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.wxapi.AlarmShareActivity;
import com.zalridex.mobile.wxapi.WXEntryActivity;

import org.json.JSONArray;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing a task to Sina Weibo, and an alarm audio through Renren. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@ClassRule
	public static ServerRule server = new ServerRule();

	@Test
	public void sharesTaskToWeiboAfterSignIn() throws Exception {
		ApiClient api = SettingsFixture.signUp("13900013001");
		api.bindAccount("sina", "bind", "7700013001", "3600", "share-token-13001", null);
		System.setProperty("stub.weibo.access_token", "share-token-13001");
		System.setProperty("stub.weibo.uid", "7700013001");
		Activity task = Robolectric.buildActivity(Activity.class).setup().get();
		CommonUtil.shareTask(task, "Help wanted", "", 5, 0);
		// each row names where WXEntryActivity sends its position (row 0 is the title)
		ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewRef);
		for (int i = 0; i < 4; i++) {
			assertEquals(new String[] { "Sina Weibo", "WeChat", "WeChat Moments", "Renren" }[i],
					rows.getAdapter().getItem(i + 1));
		}
		SettingsFixture.pickFromListDialog(0);

		Intent intent = shadowOf(task).getNextStartedActivity();
		final WXEntryActivity share = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
		((EditText) share.findViewById(R.id.share_edittx)).setText("Help wanted today");
		shadowOf(share).clickMenuItem(1);
		TestSupport.waitFor(20, () -> share.isFinishing());

		assertEquals(share.getString(R.string.share_suc), ShadowToast.getTextOfLatestToast());
		JSONArray statuses = api.fetchWeiboTimeline("share-token-13001", "7700013001", "10", "1");
		assertEquals("Help wanted today", statuses.getJSONObject(0).getString("text"));
	}

	@Test
	public void sharesAlarmAudioThroughRenren() throws Exception {
		ApiClient api = SettingsFixture.signUp("13900013002");
		api.bindAccount("renren", "bind", "8800013002", "3600", "renren-token-13002", null);
		Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), AlarmShareActivity.class);
		intent.putExtra("record_id", 3);
		intent.putExtra("poster_gender", 1);
		intent.putExtra("sharedID", 3);
		intent.putExtra("audio_url", "files/wake.amr");
		final AlarmShareActivity share = Robolectric.buildActivity(AlarmShareActivity.class, intent).setup().get();
		EditText text = (EditText) share.findViewById(R.id.share_edittx);
		assertTrue(text.getText().toString().endsWith("files/wake.amr"));

		((LinearLayout) share.findViewById(R.id.window_base_actions)).getChildAt(0).performClick();
		TestSupport.waitFor(20, () -> share.isFinishing());
		assertEquals(share.getString(R.string.share_suc), ShadowToast.getTextOfLatestToast());
	}
}
