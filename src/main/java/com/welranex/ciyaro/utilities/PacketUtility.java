/*
 * Reads the device id through the system TelephonyManager service.
 */
package com.welranex.ciyaro.utilities;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device details sent with the api requests.
 */
public final class PacketUtility {

	public static String getImei(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// AppTestCase puts a fixed id on the shadow TelephonyManager, so tests see that value
		// here.
		return manager.getDeviceId();
	}
}
