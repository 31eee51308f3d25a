package com.welranex.ciyaro.objects;

/**
 * One club of a league: its id, name and logo address.
 */
public class RankClubsObj {

	private String mId;
	private String mNameClubs;
	private String mLogo;

	public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	public String getmNameClubs() {
		return mNameClubs;
	}

	public void setmNameClubs(String mNameClubs) {
		this.mNameClubs = mNameClubs;
	}

	public String getmLogo() {
		return mLogo;
	}

	public void setmLogo(String mLogo) {
		this.mLogo = mLogo;
	}

}
