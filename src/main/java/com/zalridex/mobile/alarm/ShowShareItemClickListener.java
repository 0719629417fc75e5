/*
 * Starts AlarmShareActivity from the alarm show screen's share menu and closes the show screen.
 * Positions 0 to 3 pass the current audio's record id, poster gender and data URL, with the
 * position as sharedID, then finish the screen with a bottom-in, top-out animation. The menu
 * dialog is dismissed first for every position.
 */
package com.zalridex.mobile.alarm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.wxapi.AlarmShareActivity;

final class ShowShareItemClickListener implements AdapterView.OnItemClickListener {
    final AlarmShowActivity activity;
    
    ShowShareItemClickListener(AlarmShowActivity param){
        activity=param;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
    	// Because the dialog is dismissed before the switch, a position outside 0 to 3 only closes
    	// the menu and leaves the screen open.
    	activity.menuDialog.dismiss();
        Intent intent=null;
        switch(position) {
            // The four cases are the same apart from sharedID; tapping position 1 sends sharedID
            // 1. Unlike the play screen's share listener, this one leaves
            // AlarmMainActivity.transitionType untouched.
            case 0: {
                intent = new Intent(activity, AlarmShareActivity.class);
                intent.putExtra("record_id", activity.currentAudio.getRecord_id());
                intent.putExtra("poster_gender", activity.currentAudio.getPoster_sex());
                intent.putExtra("sharedID", 0);
                intent.putExtra("audio_url", activity.currentAudio.getData_url());
                // startActivity comes before finish, so the share screen is launched from this
                // activity. currentAudio must be set, because its getters are used without a
                // check.
                activity.startActivity(intent);
                activity.finish();
                // The override follows finish so that it applies to this exit.
                activity.overridePendingTransition(R.anim.activity_in_from_bottom, R.anim.activity_out_to_top);
                break;
            }
            case 1: {
                intent = new Intent(activity, AlarmShareActivity.class);
                intent.putExtra("record_id", activity.currentAudio.getRecord_id());
                intent.putExtra("poster_gender", activity.currentAudio.getPoster_sex());
                intent.putExtra("sharedID", 1);
                intent.putExtra("audio_url", activity.currentAudio.getData_url());
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_in_from_bottom, R.anim.activity_out_to_top);
                break;
            }
            case 2: {
                intent = new Intent(activity, AlarmShareActivity.class);
                intent.putExtra("record_id", activity.currentAudio.getRecord_id());
                intent.putExtra("poster_gender", activity.currentAudio.getPoster_sex());
                intent.putExtra("sharedID", 2);
                intent.putExtra("audio_url", activity.currentAudio.getData_url());
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_in_from_bottom, R.anim.activity_out_to_top);
                break;
            }
            case 3: {
                intent = new Intent(activity, AlarmShareActivity.class);
                intent.putExtra("record_id", activity.currentAudio.getRecord_id());
                intent.putExtra("poster_gender", activity.currentAudio.getPoster_sex());
                intent.putExtra("sharedID", 3);
                intent.putExtra("audio_url", activity.currentAudio.getData_url());
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_in_from_bottom, R.anim.activity_out_to_top);
                break;
            }
        }
    }

}
