/*
 * Every call builds its own DatabaseHelper, opens the database and closes it before returning, so
 * no connection is held between calls. insertApi creates a key's row with no result,
 * updateResuft_Api fills in the response, and getResuftFromApi reads it back.
 */
package com.welranex.ciyaro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.welranex.ciyaro.database.binder.ParameterBinder;
import com.welranex.ciyaro.database.mapper.CursorParseUtility;
import com.welranex.ciyaro.database.mapper.RowMapper;
import com.welranex.ciyaro.objects.APIObj;

/**
 * Reads and writes the cached api responses, one row per cache key.
 */
public class DatabaseUtility {

	/**
	 * Reads only the key and result columns of the cursor's current row; the id is not copied.
	 */
	private static final RowMapper<APIObj> API_MAPPER = new RowMapper<APIObj>() {
		@Override
		public APIObj mapRow(Cursor cursor, int rowNum) {
			APIObj api = new APIObj();
			api.setmApi(CursorParseUtility.getString(cursor, DBKeyConfig.KEY_API_API));
			api.setmResult(CursorParseUtility.getString(cursor, DBKeyConfig.KEY_API_RESULT));
			return api;
		}
	};

	private static final ParameterBinder API_BINDER = new ParameterBinder() {
		@Override
		public void bind(SQLiteStatement ps, Object param) {
			// Binds the key to the first and only ? of the insert statement.
			ps.bindString(1, ((APIObj) param).getmApi());
		}
	};

	public static boolean checkExistsApi(Context context, String api) {
		// Runs the full query and maps the row only to test whether it exists.
		return getResuftFromApi(context, api) != null;
	}

	/**
	 * Adds a row for the key of api, with no result yet.
	 */
	public static boolean insertApi(Context context, APIObj api) {
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
		try {
			SQLiteStatement ps = db.compileStatement("INSERT INTO " + DBKeyConfig.TABLE_API + " ("
					+ DBKeyConfig.KEY_API_API + ") VALUES (?)");
			API_BINDER.bind(ps, api);
			// executeInsert returns the new row id, or -1 on failure.
			return ps.executeInsert() != -1;
		} finally {
			db.close();
		}
	}

	public static boolean updateResuft_Api(Context context, String result, String api) {
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put(DBKeyConfig.KEY_API_RESULT, result);
			// Updates every row with this key and returns true when at least one changed. If no
			// row has the key, nothing is created and false is returned.
			return db.update(DBKeyConfig.TABLE_API, values, DBKeyConfig.KEY_API_API + " = ?",
					new String[] { api }) > 0;
		} finally {
			db.close();
		}
	}

	/**
	 * The row stored under api, or null when there is none.
	 */
	public static APIObj getResuftFromApi(Context context, String api) {
		SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
		Cursor cursor = db.query(DBKeyConfig.TABLE_API, null, DBKeyConfig.KEY_API_API + " = ?",
				new String[] { api }, null, null, null);
		try {
			// If several rows share the key, only the first one the query returns is used.
			return cursor.moveToFirst() ? API_MAPPER.mapRow(cursor, 0) : null;
		} finally {
			cursor.close();
			db.close();
		}
	}
}
