/*
 * Back handler for SubjectListActivity that finishes it and picks the exit animation from
 * quickMode.
 */
package com.zalridex.mobile.activity;

import android.view.View;

import com.zalridex.mobile.R;

// 返回按钮侦听器
final class SubjectBackClickListener implements View.OnClickListener {
	
	final SubjectListActivity owner;
	SubjectBackClickListener(SubjectListActivity activity){
		owner = activity;
	}

	@Override
	public final void onClick(View v) {
		owner.finish();
		// quickMode 1 slides the screen down over a held background; any other value slides right.
		if(owner.quickMode==1) {
			owner.overridePendingTransition(R.anim.hold, R.anim.push_down_out);
		} else {
			owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}
}
