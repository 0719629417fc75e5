/*
 * Opens SetAlarmActivity for a tapped row of the alarm list and passes the row id as the alarm_id
 * extra.
 */
package com.zalridex.mobile.alarm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AlarmSetItemClickListener implements AdapterView.OnItemClickListener {
	final AlarmSetActivity activity;
	
	AlarmSetItemClickListener(AlarmSetActivity param){
		activity=param;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is ignored, so a tap on the first row opens nothing.
        if (position != 0) {
        	AlarmMainActivity.transitionType=2;
            //弹出闹钟详细设置界面
            Intent setAlarmIntent = new Intent(activity, SetAlarmActivity.class);
            // The long row id is narrowed to int, so an id above Integer.MAX_VALUE would wrap
            // around.
            setAlarmIntent.putExtra("alarm_id", (int) id);
            activity.startActivity(setAlarmIntent);
        }

	}

}
