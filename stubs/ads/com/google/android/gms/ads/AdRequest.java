// Stand-in for the ads SDK's AdRequest, which no registry serves.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
