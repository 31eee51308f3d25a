/*
 * A lazily created, process-wide instance that asks ConnectivityManager for the active network and
 * reports whether it is connected.
 */
package com.welranex.ciyaro.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online.
 */
public class NetworkUtility {
	private static NetworkUtility mInstance;
	private Context mContext;

	public static NetworkUtility getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new NetworkUtility();
		}
		// Each call replaces the stored context with the application context, so the singleton
		// never holds an Activity.
		mInstance.mContext = context.getApplicationContext();
		return mInstance;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
