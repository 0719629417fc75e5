/*
 * Switches selectedIndex between 0 (text box shown and focused) and 1 (audio recorder shown), and
 * changes the icon to offer the other mode. SubmitAction and SubmitCommentTask read selectedIndex
 * to decide how to send.
 */
package com.zalridex.mobile.activity;

import android.view.View;

import com.zalridex.mobile.R;

// Switches between text input and audio recording
final class ToggleInputModeListener implements View.OnClickListener {

	ToggleInputModeListener(SettingInputActivity activity) {
		super();
		starter = activity;
	}

	final SettingInputActivity starter;

	@Override
	public void onClick(View v) {
		if (starter.selectedIndex == 0) {
			starter.contentInput.setVisibility(View.GONE);
			// Focus is cleared so the hidden text box stops taking input.
			starter.contentInput.clearFocus();
			starter.audioContainer.setVisibility(View.VISIBLE);
			starter.playIcon.setImageResource(R.drawable.textbutton);
			starter.selectedIndex = 1;
		} else {
			starter.contentInput.setVisibility(View.VISIBLE);
			starter.contentInput.requestFocus();
			starter.audioContainer.setVisibility(View.GONE);
			starter.playIcon.setImageResource(R.drawable.action_audio);
			starter.selectedIndex = 0;
		}
	}
}
