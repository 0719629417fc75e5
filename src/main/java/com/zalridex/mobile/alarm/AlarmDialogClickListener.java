package com.zalridex.mobile.alarm;

import android.content.DialogInterface;

final class AlarmDialogClickListener implements DialogInterface.OnClickListener {
	final SetAlarmActivity activity;
	
	AlarmDialogClickListener(SetAlarmActivity param){
		activity=param;
	}

	public void onClick(DialogInterface dialog, int which) {
        // Index 0 reverts to the original alarm and 1 keeps the changes. Any other index does
        // nothing.
        switch(which) {
            case 0:  {
                activity.revertToOriginal();
                break;
            }
            case 1: {
                activity.saveChanges();
                break;
            }
        }
	}

}
