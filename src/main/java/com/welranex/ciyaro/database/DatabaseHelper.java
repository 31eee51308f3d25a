/*
 * Opens or creates the ciyaro.db SQLite file at version 1 and creates its table the first time the
 * file is made.
 */
package com.welranex.ciyaro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the Api table that caches the api responses.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "ciyaro.db";
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Columns are an autoincrement id, the cache key text and the response text. The key has
		// no unique constraint, so one row per key depends on callers checking before they insert.
		db.execSQL("CREATE TABLE " + DBKeyConfig.TABLE_API + " (" + DBKeyConfig.KEY_API_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + DBKeyConfig.KEY_API_API + " TEXT, "
				+ DBKeyConfig.KEY_API_RESULT + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
