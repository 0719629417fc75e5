/*
 * Handles the item chosen in SubjectListActivity's release dialog by opening TaskReleaseActivity
 * for the subject's activity id. The "from" extra tells it which item was picked.
 */
package com.zalridex.mobile.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalridex.mobile.R;

final class ReleaseDialogListener implements DialogInterface.OnClickListener {
	
	final SubjectListActivity owner;
	ReleaseDialogListener(SubjectListActivity activity){
		owner = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
			// Item 0 sends from="text".
			case 0:
				Intent intentText = new Intent(owner, TaskReleaseActivity.class);
				intentText.putExtra("from", "text");
				intentText.putExtra("activity", owner.subjectActivityId);
				owner.startActivity(intentText);
				owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			// Item 1 sends from="record"; any other index does nothing.
			case 1:
				Intent intentAudio = new Intent(owner, TaskReleaseActivity.class);
				intentAudio.putExtra("from", "record");
				intentAudio.putExtra("activity", owner.subjectActivityId);
				owner.startActivity(intentAudio);
				owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			default:
				break;
		}
	}

}
