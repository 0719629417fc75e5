package com.zalridex.mobile.activity;

import android.view.View;

final class AwardsBackClickListener implements View.OnClickListener {
	
	final AwardsActivity owner;
	AwardsBackClickListener(AwardsActivity activity){
		owner = activity;
	}

	@Override
	public final void onClick(View view) {
		// finish comes first, then the exit animation pair replaces the default transition.
		owner.finish();
		owner.overridePendingTransition(2130968584, 2130968585);
	}

}
