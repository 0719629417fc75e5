/*
 * Listens for the broad_modify_university broadcast, stores the university name as schoolCode and
 * shows it in the school field.
 */
package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class UniversityChangeReceiver extends BroadcastReceiver {

	final ThirdInfoActivity	activity;

	UniversityChangeReceiver(ThirdInfoActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("broad_modify_university")) {
			Bundle bundle = intent.getExtras();
			activity.schoolCode = bundle.getString("university");
			activity.schoolInput.setText(activity.schoolCode);
			// Clearing the error removes any validation message left on the field.
			activity.schoolInput.setError(null);
		}
	}
}
