package com.zalridex.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.ChatActivity;
import com.zalridex.mobile.activity.MoodDetailActivity;
import com.zalridex.mobile.activity.TaskActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.MoodEntity;
import com.zalridex.mobile.api.entity.MoodUserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The users offered to a posted mood, and where their rows lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoodUsersTest {

	@Test
	public void offeredUsersOpenAChatAndTheHeaderTheMood() throws Exception {
		ApiClient other = TestSupport.logIn("13800007131");
		other.postMood("Rainy and sad", "-1", null, null, null);
		final int otherId = TestSupport.userId();
		TaskActivity activity = HomeMoodTest.openInput("13800007132");
		MoodEntity mood = HomeMoodTest.send(activity, "Sunny and happy");

		final ListView users = (ListView) activity.findViewById(R.id.mood_user_list);
		TestSupport.waitFor(() -> row(users, otherId) > 0);
		int row = row(users, otherId);
		MoodUserEntity user = (MoodUserEntity) users.getAdapter().getItem(row);
		users.performItemClick(null, row, row);
		Intent chat = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(otherId, chat.getIntExtra("from_id", 0));
		assertEquals(user.getEmotion_id(), chat.getIntExtra("mood_id", -1));

		activity.findViewById(R.id.mood_layout).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoodDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(mood.getTid(), detail.getIntExtra("mood_id", 0));
	}

	/** The list position of the user's row, or -1. */
	private static int row(ListView users, int userId) {
		for (int i = users.getHeaderViewsCount(); i < users.getAdapter().getCount(); i++) {
			if (((MoodUserEntity) users.getAdapter().getItem(i)).getPoster_id() == userId) {
				return i;
			}
		}
		return -1;
	}
}
