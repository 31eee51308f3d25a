package com.welranex.ciyaro.database.mapper;

import android.database.Cursor;

/**
 * Maps the current row of a {@link Cursor} to a result object.
 * 
 * @param <E>
 *            the result type
 */
public interface RowMapper<E> {

	/**
	 * Maps the values of the current row only; must not move the cursor.
	 * 
	 * @param cursor
	 *            the cursor positioned on the current row
	 * @param rowNum
	 *            the number of the current row
	 * @return the result object for the current row
	 */
	E mapRow(Cursor cursor, int rowNum);

}
