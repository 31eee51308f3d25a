/*
 * Holds the Api table name and its id, api and result column names.
 */
package com.welranex.ciyaro.database;

public final class DBKeyConfig {

	// Table Api
	public static String	TABLE_API				= "Api";
	public static String 	KEY_API_ID				= "id";
	public static String 	KEY_API_API				= "api";
	public static String 	KEY_API_RESULT			= "result";
}
