/*
 * On done, validates the trimmed content and broadcasts it as "content" under starter.action, then
 * closes the keyboard and the activity.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;

import com.zalridex.mobile.R;

// Broadcasts the entered text under the activity's action
final class SendContentAction implements ActionCallback {

	final SettingInputActivity starter;

	SendContentAction(SettingInputActivity settingInputActivity) {
		super();
		starter = settingInputActivity;
	}

	@Override
	public void onDone() {
		String textContent = starter.contentInput.getEditableText().toString()
				.trim();
		if (starter.validateInput(starter.action,
				textContent)) {
			Intent broadIntent = new Intent();
			broadIntent.setAction(starter.action);
			// Unlike SendBroadcastAction, this sends the trimmed text itself.
			broadIntent.putExtra("content", textContent);
			starter.sendBroadcast(broadIntent);
			starter.closeKeyboard();
			starter.finish();
			starter.overridePendingTransition(R.anim.righttoleft_in,
					R.anim.righttoleft_out);
		}
	}
}
