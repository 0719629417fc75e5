/*
 * When item 0 is picked, flips the shared static audioMode between 0 and 1. Each flip also sets
 * the AudioManager mode, saves the new value under "audio_mode" and updates the label to match.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.ItemSelectListener;

// Switches the audio mode and stores the choice
final class AudioModeToggleListener implements ItemSelectListener {

	AudioModeToggleListener(SettingEditActivity activity) {
		starter = activity;
	}

	final SettingEditActivity starter;

	@Override
	public void onItemSelected(int index) {
		// Only index 0 acts; any other index changes nothing.
		switch (index) {
		case 0:
			starter.audioManager.getStreamVolume(0);
			if (SettingEditActivity.audioMode == 0) {
				// Mode 2 is AudioManager.MODE_IN_CALL; the else branch puts back MODE_NORMAL (0).
				starter.audioManager.setMode(2);
				SettingEditActivity.audioMode = 1;
				// commit() writes synchronously, so the value is stored before the label changes.
				starter.accountPrefs.edit()
						.putInt("audio_mode", SettingEditActivity.audioMode)
						.commit();
				starter.audioModeText.setText(
						starter.getString(R.string.sound_high));
			} else {
				starter.audioModeText.setText(starter
						.getString(R.string.sound_low));
				SettingEditActivity.audioMode = 0;
				starter.audioManager.setMode(0);
				starter.accountPrefs.edit()
						.putInt("audio_mode", SettingEditActivity.audioMode)
						.commit();
			}
			break;
		}
		
	}

}
