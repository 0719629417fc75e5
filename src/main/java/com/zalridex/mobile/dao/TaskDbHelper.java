package com.zalridex.mobile.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class TaskDbHelper extends SQLiteOpenHelper {

	final ZalridexProvider provider;

	public TaskDbHelper(ZalridexProvider provider, Context paramContext) {
		// Opens the database file Zalridex_data at version 1; onUpgrade runs only after this number
		// is raised.
		super(paramContext, "Zalridex_data", null, 1);
		this.provider = provider;
	}

	@Override
	public final void onCreate(SQLiteDatabase paramSQLiteDatabase) {
	}

	@Override
	public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int oldVersion, int newVersion) {
	}
}
