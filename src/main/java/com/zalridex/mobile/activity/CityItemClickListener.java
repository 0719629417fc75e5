package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;

/**
 * A city opens its universities (UniversityListActivity with the city's position and the source).
 * The fixed rows (my university and all universities for SubjectListActivity, my university at
 * the top for SearchActivity) are broadcast at once under the source's name as action, with
 * "university" and an empty "city".
 */
final class CityItemClickListener implements AdapterView.OnItemClickListener {

	final CityListActivity activity;

	CityItemClickListener(CityListActivity cityListActivity) {
		this.activity = cityListActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.source.equals("SubjectListActivity")) {
			String university = position == 0 ? activity.myUniversity : activity.cityNames[position];
			sendChoice(university);
		} else if (activity.source.equals("SearchActivity") && position == 0) {
			sendChoice(CommonUtil.getCurrentUser(activity).getUniversity());
		} else {
			// The Search list has "my university" before the cities, so its cities start at 1.
			int city = activity.source.equals("SearchActivity") ? position - 1 : position;
			Intent intent = new Intent(activity, UniversityListActivity.class);
			intent.putExtra("position", city);
			intent.putExtra("source", activity.source);
			activity.startActivity(intent);
			activity.finish();
			activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		}
	}

	private void sendChoice(String university) {
		Intent intent = new Intent();
		intent.setAction(activity.source);
		intent.putExtra("university", university);
		intent.putExtra("city", "");
		activity.sendBroadcast(intent);
		activity.finish();
		activity.overridePendingTransition(R.anim.in_anim_down, R.anim.out_anim_down);
	}
}
