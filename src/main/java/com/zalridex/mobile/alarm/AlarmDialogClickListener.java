package com.zalridex.mobile.alarm;

import android.content.DialogInterface;

final class AlarmDialogClickListener implements DialogInterface.OnClickListener {
	final SetAlarmActivity activity;
	
	AlarmDialogClickListener(SetAlarmActivity param){
		activity=param;
	}

	public void onClick(DialogInterface dialog, int which) {
        // Index 0 opens the system alarm ringtone picker and 1 picks a sound file. Any other index
        // does nothing.
        switch(which) {
            case 0:  {
                SetAlarmActivity.pickAlarmRingtone(activity);
                break;
            }
            case 1: {
                SetAlarmActivity.pickSdcardRingtone(activity);
                break;
            }
        }
	}

}
