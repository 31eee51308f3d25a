package com.welranex.ciyaro.database.binder;

import android.database.sqlite.SQLiteStatement;

/**
 * Binds parameter values to a given SQLite statement.
 */
public interface ParameterBinder {

	/**
	 * Set parameter values on the given statement.
	 * @param ps the statement to bind values to
	 * @param param the object holding the values
	 */
	void bind(SQLiteStatement ps, Object param);

}
