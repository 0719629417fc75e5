/*
 * Handles taps in an award list owned by an AwardsActivity. The last row opens
 * SettingInputActivity. Any other row broadcasts the chosen AwardEntity's icon and description on
 * the action held in the activity's source field, then closes the activity. Every position but the
 * last must hold an AwardEntity, because those positions are cast directly.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.AwardEntity;

import java.util.ArrayList;

final class AwardItemClickListener implements AdapterView.OnItemClickListener {
	final AwardsActivity activity;
	private final ArrayList awards;

	AwardItemClickListener(final AwardsActivity activity, ArrayList list) {
		this.activity = activity;
		this.awards = list;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent,
			final View view, final int position, final long id) {
		// The last row carries no award; it passes source on to SettingInputActivity and finishes
		// this screen.
		if (position == this.awards.size() - 1) {
			Intent myIntent = new Intent(
					this.activity,
					SettingInputActivity.class);
			myIntent.putExtra("action", "AwardsActivity");
			myIntent.putExtra("title",
					this.activity.getString(R.string.label_award));
			myIntent.putExtra("source",
					this.activity.source);
			this.activity.startActivity(myIntent);
			this.activity
					.overridePendingTransition(
							R.anim.dialog_enter,
							R.anim.push_up_out);
			this.activity.finish();
		} else {
			Intent result = new Intent();
			result.setAction(this.activity.source);
			result.putExtra("icon",
					((AwardEntity) this.awards.get(position))
							.getIcon());
			result.putExtra("desc",
					((AwardEntity) this.awards.get(position))
							.getDesc());
			// Only the first two rows get an award_type: row 0 sends 6 and row 1 sends 7, while a
			// tap on row 2 of a five-row list sends none.
			if (position == 0) {
				result.putExtra("award_type", 6);
			} else if (position == 1) {
				result.putExtra("award_type", 7);
			}
			this.activity.sendBroadcast(result);

			this.activity.finish();
			this.activity
					.overridePendingTransition(
							R.anim.push_down_in,
							R.anim.slide_out_right);
		}
	}
}
