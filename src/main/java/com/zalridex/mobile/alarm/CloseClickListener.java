/*
 * Closes the alarm show screen on click and replaces the default exit animation with a fade.
 */
package com.zalridex.mobile.alarm;

import android.view.View;

import com.zalridex.mobile.R;

final class CloseClickListener implements View.OnClickListener {
	final AlarmShowActivity activity;
	
	CloseClickListener(AlarmShowActivity param){
		activity=param;
	}
	
    @Override
    public void onClick(View v) {
        activity.finish();
        // This call must come after finish for the fade to apply to this exit.
        activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }
}
