/*
 * Wraps one private SharedPreferences file with typed getters and setters keyed by string. Each
 * setter opens its own editor and commits immediately, so the value is written before the call
 * returns.
 */
package com.welranex.ciyaro.configs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's one preferences file. Absent keys read as -1, false or "".
 */
public class FruitySharedPreferences {
	private static final String PREFS_NAME = "ciyaro_prefs";
	private SharedPreferences mPrefs;

	public FruitySharedPreferences(Context context) {
		mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public int getIntValue(String key) {
		return mPrefs.getInt(key, -1);
	}

	public void putIntValue(String key, int value) {
		// commit writes synchronously on the calling thread, and its success result is dropped.
		// All three put methods work the same way.
		mPrefs.edit().putInt(key, value).commit();
	}

	public boolean getBooleanValue(String key) {
		return mPrefs.getBoolean(key, false);
	}

	public void putBooleanValue(String key, boolean value) {
		mPrefs.edit().putBoolean(key, value).commit();
	}

	public String getStringValue(String key) {
		return mPrefs.getString(key, "");
	}

	public void putStringValue(String key, String value) {
		mPrefs.edit().putString(key, value).commit();
	}
}
