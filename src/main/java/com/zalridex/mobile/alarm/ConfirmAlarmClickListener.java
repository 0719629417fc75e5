/*
 * Handles the confirm button in the alarm editor: it reloads the alarm from the activity, then
 * either shows AlarmConfirmDialog or saves directly, and disables the button afterwards.
 */
package com.zalridex.mobile.alarm;

import android.view.View;
import android.widget.Button;

import com.zalridex.mobile.alarm.widget.AlarmConfirmDialog;

final class ConfirmAlarmClickListener implements View.OnClickListener {
	final SetAlarmActivity activity;
	private final Button button;
	
	ConfirmAlarmClickListener(SetAlarmActivity param,Button param2){
		activity=param;
		button=param2;
	}
	
	@Override
    public void onClick(View v) {
    	// alarmId is read before loadAlarm runs, so the dialog receives the value it held before
    	// the reload.
    	int oldId = activity.alarmId;
    	activity.loadAlarm(activity.alarm);
    	//id为-1时显示对话框，否则直接保存闹钟
    	if (activity.alarm.id == -1) {
			AlarmConfirmDialog.show(activity, oldId);
    	}
        else {
        	activity.saveAlarm();
    	}
    	//重新设置该按钮状态为不可用
        this.button.setEnabled(false);
    }

}
