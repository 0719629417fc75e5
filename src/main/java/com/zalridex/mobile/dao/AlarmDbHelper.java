package com.zalridex.mobile.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of AlarmProvider: the alarms table, whose columns are named in
 * alarm.widget.AlarmWidgetUris.
 */
final class AlarmDbHelper extends SQLiteOpenHelper {

	public AlarmDbHelper(Context context) {
		super(context, "alarms.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE alarms (" +
				"_id INTEGER PRIMARY KEY," +
				"hour INTEGER, " +
				"minutes INTEGER, " +
				"daysofweek INTEGER, " +
				"alarmtime INTEGER, " +
				"enabled INTEGER, " +
				"vibrate INTEGER, " +
				"message TEXT, " +
				"alert TEXT);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
