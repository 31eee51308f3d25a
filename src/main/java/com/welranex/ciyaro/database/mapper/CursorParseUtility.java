/*
 * Reads typed values from the current row of a Cursor by column name. Each getter falls back to a
 * default ("", false, 0.0 or 0) when the cursor or name is null, the name is empty, or
 * Cursor.getColumnIndex returns -1 for an unknown column, and it logs that case through SmartLog.
 * The getters share no state, so they can be called in any order on the same row.
 */
package com.welranex.ciyaro.database.mapper;

import android.database.Cursor;

import com.welranex.ciyaro.utilities.SmartLog;

public class CursorParseUtility {

	private static String TAG = "CursorParseUtility";

	/**
	 * Returns "" both for a failed lookup and for a SQL NULL value, but only the failed lookup is
	 * logged.
	 */
	public static String getString(Cursor row, String columName) {

		String result = "";
		if (row != null && columName != null && !columName.equalsIgnoreCase("") && row.getColumnIndex(columName) != -1) {
			if (row.getString(row.getColumnIndex(columName)) != null) {
				result = row.getString(row.getColumnIndex(columName));
			}
		} else {
			SmartLog.logDB(TAG, "No ColumnName found :" + columName);
		}
		return result;
	}

	/**
	 * True only when the stored text equals "1" ignoring case; for example "1" gives true, while
	 * "0", "true" and NULL all give false.
	 */
	public static boolean getBoolean(Cursor row, String columName) {

		boolean result = false;
		if (row != null && columName != null && !columName.equalsIgnoreCase("") && row.getColumnIndex(columName) != -1) {
			if (row.getString(row.getColumnIndex(columName)) != null) {				
				result = row.getString(row.getColumnIndex(columName)).equalsIgnoreCase("1");
			}
		} else {
			SmartLog.logDB(TAG, "No ColumnName found :" + columName);
		}
		return result;
	}

	/**
	 * The column value is read with Cursor.getDouble, so any conversion of the stored value is
	 * left to the cursor.
	 */
	public static double getDouble(Cursor row, String columName) {

		double result = 0.0;
		if (row != null && columName != null && !columName.equalsIgnoreCase("") && row.getColumnIndex(columName) != -1) {
			if (row.getColumnIndex(columName) != -1) {
				result = row.getDouble(row.getColumnIndex(columName));
			}
		} else {
			SmartLog.logDB(TAG, "No ColumnName found :" + columName);
		}
		return result;
	}

	/**
	 * The column value is read with Cursor.getInt, so any conversion or truncation of the stored
	 * value is left to the cursor.
	 */
	public static int getInt(Cursor row, String columName) {

		int result = 0;
		if (row != null && columName != null && !columName.equalsIgnoreCase("") && row.getColumnIndex(columName) != -1) {
			if (row.getColumnIndex(columName) != -1) {
				result = row.getInt(row.getColumnIndex(columName));
			}
		} else {
			SmartLog.logDB(TAG, "No ColumnName found :" + columName);
		}
		return result;
	}
}
