/*
 * Opens the friend tag panel and switches inputMode to 1, or toasts friend_empty when the friend
 * list is null or empty.
 */
package com.zalridex.mobile.activity;

import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;

// Shows the friend tag panel when there are friends to pick
final class ShowPickerListener implements View.OnClickListener {

	ShowPickerListener(SettingInputActivity activity) {
		starter = activity;
	}

	final SettingInputActivity starter;

	@Override
	public void onClick(View v) {
		if (starter.friends == null || starter.friends.size() == 0) {
			Toast.makeText(starter, starter.getString(R.string.friend_empty),
					Toast.LENGTH_SHORT).show();
		} else {
			starter.inputPanel.setVisibility(View.VISIBLE);
			starter.tagInput.requestFocus();
			// inputMode 1 makes SubmitAction.onDone insert the tag text instead of submitting the
			// comment.
			starter.inputMode = 1;
		}
	}
}
