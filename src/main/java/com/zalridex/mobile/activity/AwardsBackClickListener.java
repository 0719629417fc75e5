/*
 * Back-button handler for AwardsActivity that finishes the activity and plays a slide-right exit
 * animation.
 */
package com.zalridex.mobile.activity;

import android.view.View;

import com.zalridex.mobile.R;

final class AwardsBackClickListener implements View.OnClickListener {
	
	final AwardsActivity owner;
	AwardsBackClickListener(AwardsActivity activity){
		owner = activity;
	}

	@Override
	public final void onClick(View view) {
		owner.finish();
		// Called after finish() so this transition replaces the default exit animation.
		owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
