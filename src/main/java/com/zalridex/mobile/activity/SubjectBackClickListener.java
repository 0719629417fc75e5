package com.zalridex.mobile.activity;

import android.view.View;

// 返回按钮侦听器
final class SubjectBackClickListener implements View.OnClickListener {
	
	final SubjectListActivity owner;
	SubjectBackClickListener(SubjectListActivity activity){
		owner = activity;
	}

	@Override
	public final void onClick(View v) {
		owner.finish();
		// Called after finish so the chosen animation pair replaces the default; the pair depends
		// on quickMode.
		if(owner.quickMode==1) {
			owner.overridePendingTransition(2130968579, 2130968581);
		} else {
			owner.overridePendingTransition(2130968584, 2130968585);
		}
	}
}
