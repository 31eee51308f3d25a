// Stand-in for the ads SDK's AdSize, which no registry serves.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
