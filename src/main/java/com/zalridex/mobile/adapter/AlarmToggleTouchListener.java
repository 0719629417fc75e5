/*
 * Turns a touch on an alarm row's enable icon into a toggle. Press darkens the icon. Release
 * restores its brightness, calls AlarmConfirmDialog.enableAlarm with the opposite of the Alarm's
 * enabled flag and swaps the icon to match. Cancel only restores the brightness.
 */
package com.zalridex.mobile.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.alarm.widget.Alarm;
import com.zalridex.mobile.alarm.widget.AlarmConfirmDialog;
import com.zalridex.mobile.util.CommonUtil;

final class AlarmToggleTouchListener implements View.OnTouchListener {
    private final Context context;
    private final Alarm alarm;
    private final ImageView iconView;
    final AlarmCursorAdapter owner;
    
    AlarmToggleTouchListener(AlarmCursorAdapter adapter,  Context context, Alarm alarm, ImageView imageView) {
        owner = adapter;
        this.context = context;
        this.alarm = alarm;
        this.iconView = imageView;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            CommonUtil.changeBrightness(v, -50);
            break;
        case MotionEvent.ACTION_UP:
            CommonUtil.changeBrightness(v, 0);
            AlarmConfirmDialog.enableAlarm(context, alarm.id,alarm.enabled ? false: true);
            // Reads the enabled value captured when the row was bound, so the icon shows the new
            // state without querying the cursor again.
            iconView.setImageResource(alarm.enabled ? R.drawable.schedule_disable: R.drawable.schedule_enable);
            break;
        case MotionEvent.ACTION_CANCEL:
            CommonUtil.changeBrightness(v, 0);
            break;
        }
        // Returning true for ACTION_DOWN makes the view receive the later UP or CANCEL of the same
        // gesture, which restores the brightness.
        return true;
    }
}
