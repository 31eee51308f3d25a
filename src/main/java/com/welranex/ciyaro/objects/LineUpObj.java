/*
 * A mutable holder filled field by field in ParserUtils.parserLineUps. Each value is the response
 * string, or "" when the key is missing. LineUpFirstTeamAdapter reads only the number and the
 * name.
 */
package com.welranex.ciyaro.objects;

/**
 * One player of a match line-up.
 */
public class LineUpObj {

	private String mId;
	private String mMatchId;
	private String mClubId;
	private String mName;
	/**
	 * Text, shown before the name as "number. name".
	 */
	private String mNumber;
	private String mPosition;

	public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	public String getmMatchId() {
		return mMatchId;
	}

	public void setmMatchId(String mMatchId) {
		this.mMatchId = mMatchId;
	}

	public String getmClubId() {
		return mClubId;
	}

	public void setmClubId(String mClubId) {
		this.mClubId = mClubId;
	}

	public String getmName() {
		return mName;
	}

	public void setmName(String mName) {
		this.mName = mName;
	}

	public String getmNumber() {
		return mNumber;
	}

	public void setmNumber(String mNumber) {
		this.mNumber = mNumber;
	}

	public String getmPosition() {
		return mPosition;
	}

	public void setmPosition(String mPosition) {
		this.mPosition = mPosition;
	}

}
