/*
 * Reads alarms through AlarmConfirmDialog.getAlarmsCursor and shows them with AlarmCursorAdapter,
 * with row clicks going to AlarmSetItemClickListener. Before opening AlarmSettingsActivity, it
 * sets the host's shared transitionType to 2. The cursor is opened in onCreate and closed in
 * onDestroy.
 */
package com.zalridex.mobile.alarm;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.AlarmCursorAdapter;
import com.zalridex.mobile.alarm.widget.AlarmConfirmDialog;

/**
 * Lists alarms from a cursor, with a header view and a footer: the footer row adds an alarm, its
 * addalarm view opens the alarm settings.
 */
public class AlarmSetActivity extends BaseActivity {

    private AlarmCursorAdapter alarmAdapter;
    private Cursor alarmCursor;
    private RelativeLayout root;
    private ListView listView;
    private TextView addButton;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == addButton) {
            // AlarmMainActivity.onPause reads this value, and 2 selects the zoom_appear and
            // alpha_disappear pair. AlarmSettingsActivity plays a matching animation on Back.
            AlarmMainActivity.transitionType = 2;
            startActivity(new Intent(this, AlarmSettingsActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.initWindow();
        LinearLayout layout;
        // The adapter reads rows from this cursor, so it stays open for the activity's lifetime
        // and is closed only in onDestroy.
        alarmCursor = AlarmConfirmDialog.getAlarmsCursor(getContentResolver());
        showTitle(this.getString(R.string.mobile_alarm_set_title));
        addBackButton();
        root = (RelativeLayout) inflater.inflate(R.layout.alarms_list, null);
        addContent(root);
        listView = (ListView) root.findViewById(R.id.alarms_list);
        alarmAdapter = new AlarmCursorAdapter(this, alarmCursor);
        layout = (LinearLayout) inflater.inflate(R.layout.alarms_list_item_header, null);
        // Header and footer are added before setAdapter. Older Android versions throw if
        // addHeaderView is called after an adapter is set.
        listView.addHeaderView(layout);
        com.zalridex.mobile.util.CommonUtil.applyHeaderPadding(this, layout);
        // layout is reused, so from here on it refers to the footer, which gets the add button and
        // the tiled background.
        layout = (LinearLayout) inflater.inflate(R.layout.alarms_list_item_footer, null);
        listView.addFooterView(layout);
        addButton = (TextView) layout.findViewById(R.id.addalarm);
        addButton.setOnClickListener(this);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.textured_color);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        // Repeating on both axes lets the small texture fill the footer at any size.
        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        layout.setBackgroundDrawable(bitmapDrawable);
        listView.setAdapter(alarmAdapter);
        // Positions passed to this listener count the header as row 0, so the first alarm is at
        // position 1.
        listView.setOnItemClickListener(new AlarmSetItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check avoids a NullPointerException if the query returned no cursor.
        if (alarmCursor != null) {
            alarmCursor.close();
        }
    }
}
