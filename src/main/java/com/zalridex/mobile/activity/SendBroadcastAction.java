/*
 * On done, checks the trimmed content with validateInput. If it passes, broadcasts the content
 * with a default icon and award_type 5 under the action given to the constructor, then closes the
 * activity.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;

import com.zalridex.mobile.R;

// Broadcasts the edited description under the given action
final class SendBroadcastAction implements ActionCallback {

	final SettingInputActivity starter;
	private final String broadcastAction;

	SendBroadcastAction(SettingInputActivity settingInputActivity,
			String broadcastA) {
		starter = settingInputActivity;
		broadcastAction = broadcastA;
	}

	@Override
	public void onDone() {
		String textContent = starter.contentInput.getEditableText().toString()
				.trim();
		if (starter.validateInput(starter.action,
				textContent)) {
			// The untrimmed text is sent as "desc", so "  hi " is checked as "hi" but broadcast as
			// "  hi ".
			String contentText = starter.contentInput.getText().toString();
			Intent broadIntent = new Intent();
			// Uses the constructor's action, not starter.action.
			broadIntent.setAction(broadcastAction);
			broadIntent.putExtra("icon", R.drawable.defaultheader);
			broadIntent.putExtra("desc", contentText);
			broadIntent.putExtra("award_type", 5);
			starter.sendBroadcast(broadIntent);
			starter.finish();
			starter.overridePendingTransition(R.anim.righttoleft_in,
					R.anim.righttoleft_out);
		}
	}
}
