/*
 * Opens GroupListActivity for the tag tapped in GroupFindActivity's list, passing its id and name
 * as the tag_id and tag_name extras and playing a left push transition.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.TagEntity;

final class TagClickListener implements AdapterView.OnItemClickListener {

	final GroupFindActivity activity;

	TagClickListener(final GroupFindActivity finder) {
		activity = finder;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// position indexes activity.tags directly, so the list's adapter must be backed by this
		// same list in the same order.
		TagEntity te = activity.tags.get(position);
		Intent intent = new Intent(activity, GroupListActivity.class);
		intent.putExtra("tag_id", te.getId());
		intent.putExtra("tag_name", te.getName());
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
