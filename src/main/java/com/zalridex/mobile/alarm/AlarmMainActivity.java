/*
 * Hosts four child screens as tabs in one activity group (play, record, audio list, alarm set) and
 * keeps four radio buttons in step with the selected tab. onCreate builds the tabs and passes the
 * from_alarm_alert extra only to the first one. It also registers a receiver for the
 * "broad_alarm_finish" broadcast, which onDestroy unregisters. The static transitionType is set
 * here on Back and by child screens before they leave. onPause reads it to pick an exit animation,
 * then resets it to 0.
 */
package com.zalridex.mobile.alarm;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;

public class AlarmMainActivity extends ActivityGroup implements View.OnClickListener {

    private TabHost tabHost;
    private TabWidget tabWidget;
    private RadioButton tabRadio1;
    private RadioButton tabRadio2;
    private RadioButton tabRadio3;
    private RadioButton tabRadio4;

    /**
     * Static, so other screens can set it (AlarmSetActivity sets 2 before opening settings). In
     * onPause, 1 selects push-right, 2 zoom and 3 grow/shrink, and 0 or any other value keeps the
     * default animation. Because a static outlives the activity, onCreate and onPause both reset
     * it to 0.
     */
    public static int transitionType = 0;
    //是否在闹钟触发时打开的界面
    private int fromAlarmAlert = 0;

    private LinearLayout headerLayout;

    /**
     * Built at field initialisation with this activity. It is registered once in onCreate and
     * unregistered once in onDestroy, because unregistering a receiver that was never registered
     * throws IllegalArgumentException.
     */
    private BroadcastReceiver finishReceiver = new FinishAlarmReceiver(this);

    @Override
    public void onClick(View v) {
        // Each branch checks exactly one button and shows the tab at the matching index, so
        // tabRadioN maps to tab N-1. Adding a tab needs a new button, a new branch and a matching
        // addTab call in onCreate.
        if (v == tabRadio1) {
            tabRadio1.setChecked(true);
            tabRadio2.setChecked(false);
            tabRadio3.setChecked(false);
            tabRadio4.setChecked(false);
            tabHost.setCurrentTab(0);
        } else if (v == tabRadio2) {
            tabRadio1.setChecked(false);
            tabRadio2.setChecked(true);
            tabRadio3.setChecked(false);
            tabRadio4.setChecked(false);
            tabHost.setCurrentTab(1);
        } else if (v == tabRadio3) {
            tabRadio1.setChecked(false);
            tabRadio2.setChecked(false);
            tabRadio3.setChecked(true);
            tabRadio4.setChecked(false);
            tabHost.setCurrentTab(2);
        } else if (v == tabRadio4) {
            tabRadio1.setChecked(false);
            tabRadio2.setChecked(false);
            tabRadio3.setChecked(false);
            tabRadio4.setChecked(true);
            tabHost.setCurrentTab(3);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reset before anything else, so a value left by an earlier instance does not animate this
        // screen's first pause.
        transitionType = 0;
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // Stays 0 when the intent has no extras. The value is forwarded unchanged only to the
            // play tab's intent.
            fromAlarmAlert = data.getInt("from_alarm_alert", 0);
        }
        // Keeps the screen on for as long as this window, and so every embedded tab, is shown.
        getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON, LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.alarm_main);
        headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
        com.zalridex.mobile.util.CommonUtil.applyHeaderPadding(this, headerLayout);
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        // Intent-based tab content needs setup with the local activity manager before addTab.
        // Without it, addTab throws IllegalStateException.
        tabHost.setup(this.getLocalActivityManager());
        // Indicators are empty because the radio buttons serve as the visible tab bar. The order
        // of the addTab calls fixes the indexes that onClick passes to setCurrentTab.
        TabHost.TabSpec spec1 = tabHost.newTabSpec("tab1").setIndicator("").setContent(new Intent(this, AlarmPlayActivity.class).putExtra("from_alarm_alert", fromAlarmAlert));
        tabHost.addTab(spec1);
        TabHost.TabSpec spec2 = tabHost.newTabSpec("tab2").setIndicator("").setContent(new Intent(this, AlarmRecordActivity.class));
        tabHost.addTab(spec2);
        TabHost.TabSpec spec3 = tabHost.newTabSpec("tab3").setIndicator("").setContent(new Intent(this, AudioListActivity.class));
        tabHost.addTab(spec3);
        TabHost.TabSpec spec4 = tabHost.newTabSpec("tab4").setIndicator("").setContent(new Intent(this, AlarmSetActivity.class));
        tabHost.addTab(spec4);
        tabRadio1 = (RadioButton) findViewById(R.id.tabRadio1);
        tabRadio2 = (RadioButton) findViewById(R.id.tabRadio2);
        tabRadio3 = (RadioButton) findViewById(R.id.tabRadio3);
        tabRadio4 = (RadioButton) findViewById(R.id.tabRadio4);
        tabRadio1.setOnClickListener(this);
        tabRadio2.setOnClickListener(this);
        tabRadio3.setOnClickListener(this);
        tabRadio4.setOnClickListener(this);
        // Starting state matches the first branch of onClick: tab 0 shown and only tabRadio1
        // checked.
        tabHost.setCurrentTab(0);
        tabRadio1.setChecked(true);

        IntentFilter filter = new IntentFilter();
        filter.addAction("broad_alarm_finish");
        registerReceiver(finishReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event acts, so repeats from a held key are ignored. Returning false
        // reports the key as unhandled even after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            transitionType = 1;
            finish();
        }
        return false;
    }

    protected void onPause() {
        // Called on every pause, before the animation is chosen.
        CommonUtil.stopPlayback(0);
        if (transitionType == 1) {
            this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else if (transitionType == 2) {
            this.overridePendingTransition(R.anim.zoom_appear, R.anim.alpha_disappear);
        } else if (transitionType == 3) {
            this.overridePendingTransition(R.anim.growfrombottomright_enter, R.anim.shrinkfromtopleft_exit);
        }
        // Reset so a later pause that nobody prepared, for example when a child starts another
        // screen without setting a value, gets the default animation.
        transitionType = 0;
        super.onPause();
    }

    protected void onResume() {
        // Receives the application context, not this activity, before super.onResume.
        CommonUtil.markResumed(this.getApplicationContext(), 0);
        super.onResume();
    }
}
