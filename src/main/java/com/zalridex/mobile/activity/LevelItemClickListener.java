package com.zalridex.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

final class LevelItemClickListener implements AdapterView.OnItemClickListener {
	final TaskActivity activity;

	LevelItemClickListener(TaskActivity taskActivity) {
		this.activity = taskActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 sets level 1 and position 1 sets -1. Other positions keep the level but still
		// move the pager.
		switch (position) {
		case 0:
			activity.moodLevel = 1;
			break;
		case 1:
			activity.moodLevel = -1;
			break;
		}
		// Moves to page pageCount + 1 before the level is applied.
		activity.contentPager.setCurrentItem(activity.pageCount + 1);
		activity.showMoodInput();
	}
}
