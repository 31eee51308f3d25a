package com.welranex.ciyaro.objects;

/**
 * One app of the more-apps list: its name and icon address.
 */
public class AppObj {

	private String mName;
	private String mLink;

	public String getmName() {
		return mName;
	}

	public void setmName(String mName) {
		this.mName = mName;
	}

	public String getmLink() {
		return mLink;
	}

	public void setmLink(String mLink) {
		this.mLink = mLink;
	}

}
