/*
 * Turns a tap on the play screen's share menu into a launch of AlarmShareActivity. Positions 0 to
 * 3 set AlarmMainActivity.transitionType to 3 and pass the current audio's record id, poster
 * gender and data URL, with the position itself as the sharedID extra. Any other position only
 * closes the menu.
 */
package com.zalridex.mobile.alarm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.wxapi.AlarmShareActivity;

final class AlarmPlayShareItemClickListener implements AdapterView.OnItemClickListener {
	final AlarmPlayActivity activity;
	
	AlarmPlayShareItemClickListener(AlarmPlayActivity param){
		activity=param;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The dialog is dismissed for every position, including those the switch ignores, so a tap
		// outside 0 to 3 just closes the menu.
		activity.menuDialog.dismiss();
	    Intent intent=null;
	    switch(position) {
	        // The four cases differ only in the sharedID they send; tapping position 2 sends
	        // sharedID 2. currentAudio must be set before the menu is used, because its getters
	        // are called without a check.
	        case 0: {
	        	// transitionType is a static field on AlarmMainActivity, so this value is shared
	        	// with every screen that reads it.
	        	AlarmMainActivity.transitionType=3;
	            intent = new Intent(activity, AlarmShareActivity.class);
	            intent.putExtra("record_id", activity.currentAudio.getRecord_id());
	            intent.putExtra("poster_gender", activity.currentAudio.getPoster_sex());
	            intent.putExtra("sharedID", 0);
	            intent.putExtra("audio_url", activity.currentAudio.getData_url());
	            activity.startActivity(intent);
	            break;
	        }
	        case 1: {
	        	AlarmMainActivity.transitionType=3;
	            intent = new Intent(activity, AlarmShareActivity.class);
	            intent.putExtra("record_id", activity.currentAudio.getRecord_id());
	            intent.putExtra("poster_gender", activity.currentAudio.getPoster_sex());
	            intent.putExtra("sharedID", 1);
	            intent.putExtra("audio_url", activity.currentAudio.getData_url());
	            activity.startActivity(intent);
	            break;
	        }
	        case 2: {
	        	AlarmMainActivity.transitionType=3;
	            intent = new Intent(activity, AlarmShareActivity.class);
	            intent.putExtra("record_id", activity.currentAudio.getRecord_id());
	            intent.putExtra("poster_gender", activity.currentAudio.getPoster_sex());
	            intent.putExtra("sharedID", 2);
	            intent.putExtra("audio_url", activity.currentAudio.getData_url());
	            activity.startActivity(intent);
	            break;
	        }
	        case 3: {
	        	AlarmMainActivity.transitionType=3;
	            intent = new Intent(activity, AlarmShareActivity.class);
	            intent.putExtra("record_id", activity.currentAudio.getRecord_id());
	            intent.putExtra("poster_gender", activity.currentAudio.getPoster_sex());
	            intent.putExtra("sharedID", 3);
	            intent.putExtra("audio_url", activity.currentAudio.getData_url());
	            activity.startActivity(intent);
	            break;
	        }
	    }
	}

}
