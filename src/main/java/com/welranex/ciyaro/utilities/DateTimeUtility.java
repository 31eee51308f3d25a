/*
 * Formats dates with a caller's pattern in the default locale, and gives the gap between two dates
 * in any TimeUnit.
 */
package com.welranex.ciyaro.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateTimeUtility {

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	/**
	 * date1 - date2 in the given unit.
	 */
	public static long getDateDiff(Date date1, Date date2, TimeUnit timeUnit) {
		// TimeUnit.convert truncates toward zero, so a 90-second gap asked in MINUTES gives 1, and
		// minus 90 seconds gives -1.
		return timeUnit.convert(date1.getTime() - date2.getTime(), TimeUnit.MILLISECONDS);
	}
}
