/*
 * Switches the audio list screen between its tabs when the radio selection changes. The history
 * tab's id shows history, and any other checked id shows the audio tab.
 */
package com.zalridex.mobile.alarm;

import android.widget.RadioGroup;

final class AudioTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final AudioListActivity activity;
	
	AudioTabCheckListener(AudioListActivity param){
		activity=param;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == activity.historyTab.getId()) {
        	activity.showHistoryTab();
        }
        else {
        	AudioListActivity.showAudioTab(activity);
        }

	}

}
