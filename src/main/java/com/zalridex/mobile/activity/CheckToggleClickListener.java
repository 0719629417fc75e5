/*
 * Toggles the anonymous option of SettingInputActivity on each click, keeping the radio button and
 * the anonymous flag in step.
 */
package com.zalridex.mobile.activity;

import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;

final class CheckToggleClickListener implements View.OnClickListener {
	final SettingInputActivity owner;
	CheckToggleClickListener(SettingInputActivity activity) {
		owner = activity;
	}

	@Override
	public final void onClick(View v) {
		// While verifiedFlag is 0 the toggle is refused with a toast, and both the radio and the
		// flag stay unchanged.
		if(owner.verifiedFlag==0) {
			Toast.makeText(owner, owner.getString(R.string.setting_input_qiao_error), Toast.LENGTH_SHORT).show();
		} else if(!owner.anonymous) {
			owner.qiaoRadio.setChecked(true);
			owner.anonymous = true;
		} else {
			owner.qiaoRadio.setChecked(false);
			owner.anonymous = false;
		}
	}

}
