package com.zalridex.mobile.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.AlarmHistoryEntity;
import com.zalridex.mobile.dao.AlarmPlayDao;
import com.zalridex.mobile.wxapi.AlarmShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 7 and 10: today's wake-up audio comes from the server, is kept in tbl_alarm_play, is liked and shared. */
@RunWith(RobolectricTestRunner.class)
public class AlarmPlayTest {

	@Test
	public void loadsTodaysAudioAndLikesIt() throws Exception {
		AlarmServer.audioFrom("13800018101", "Han Meimei", "13800018102");
		final AlarmPlayActivity activity = Robolectric.buildActivity(AlarmPlayActivity.class).setup().get();
		final AlarmPlayDao dao = new AlarmPlayDao(activity);
		TestSupport.waitFor(20, () -> dao.queryAlarms("type='1'").size() == 1);
		AlarmHistoryEntity given = new ApiClient(activity).fetchUserHistory().getHistories().get(0);
		assertEquals(given.getRecord().getRecord_id(), dao.queryAlarms("type='1'").get(0).getRecord_id());
		assertEquals(given.getRecord().getPoster_name(),
				((TextView) activity.findViewById(R.id.posterName)).getText().toString());

		touch(activity.findViewById(R.id.likeButton));
		TestSupport.waitFor(20, () -> dao.queryAlarms("type='1'").get(0).getLike() == 1);
		assertEquals(1, new ApiClient(activity).fetchUserHistory().getHistories().get(0).getStatus());

		// the share menu's first item opens the share screen for this audio
		touch(activity.findViewById(R.id.menuButton));
		ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.shareMenuList);
		// each item names where AlarmShareActivity sends its position (3 is Renren)
		for (int i = 0; i < 4; i++) {
			assertEquals(new String[] { "Weibo", "WeChat", "WeChat Moments", "Renren" }[i], menu.getAdapter().getItem(i));
		}
		shadowOf(menu).performItemClick(0);
		AlarmShareActivity share = TestSupport.open(shadowOf(activity).getNextStartedActivity(),
				AlarmShareActivity.class);
		assertEquals(given.getRecord().getRecord_id(), share.getIntent().getIntExtra("record_id", -1));
		assertTrue(((EditText) share.findViewById(R.id.share_edittx)).getText().toString()
				.endsWith(given.getRecord().getData_url()));
	}

	static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
	}
}
