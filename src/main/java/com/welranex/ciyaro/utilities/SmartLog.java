package com.welranex.ciyaro.utilities;

import android.util.Log;

/**
 * A thin wrapper over android.util.Log: log writes at debug level and logWS at warning level.
 */
public final class SmartLog {

    /**
     * Log for debugging
     * level d
     *
     * @param TAG 
     * @param str
     */
    public static void log(String TAG, String str) {
		Log.d(TAG, str);
    }
    
    /**
     * Log for debugging
     * level w
     *
     * @param TAG 
     * @param str
     */
    public static void logWS(String TAG, String str) {
		Log.w(TAG, str);
    }

    /**
     * Database log; does nothing.
     *
     * @param TAG 
     * @param str
     */
    public static void logDB(String TAG, String str) {
    }
    
}
