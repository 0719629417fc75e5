/*
 * Opens a chat with the tapped mood user, passing the user's task id, mood id, poster id and
 * poster name to ChatActivity.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.MoodUserEntity;

final class MoodUserItemClickListener implements AdapterView.OnItemClickListener {
	final TaskActivity activity;

	MoodUserItemClickListener(final TaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// Row 0 is not a user and is ignored, so rows map to moodUsers shifted by one: tapping row
		// 3 opens moodUsers.get(2).
		if (position == 0) {
			return;
		}
		MoodUserEntity memberEntity = this.activity.moodUsers
				.get(position - 1);
		final Intent myIntent = new Intent(this.activity,
				ChatActivity.class);
		myIntent.putExtra("tid", memberEntity.getTid()); // task id
		myIntent.putExtra("mood_id", memberEntity.getEmotion_id()); // mood id
		myIntent.putExtra("from_id", memberEntity.getPoster_id()); // poster id
		myIntent.putExtra("from_name", memberEntity.getPoster_name());
		this.activity.startActivity(myIntent);
		this.activity.overridePendingTransition(R.anim.dialog_enter,
				R.anim.push_up_out);
	}
}
