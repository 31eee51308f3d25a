/*
 * A plain holder filled by ParserUtils.parserEvents through one setter per field. Every value,
 * minute and score fields included, is the raw string from the response, with "" for a missing
 * key.
 */
package com.welranex.ciyaro.objects;

/**
 * One event of a match timeline (goal, card, substitution...); the type is one of JsonConfigs.EVENTS_TYPE_*.
 */
public class EventObject {

	private String mId;
	private String mMatchId;
	private String mClubId;
	private String mEventType;
	/**
	 * The minute is text, so sorting by it numerically would need a conversion first.
	 */
	private String mMinute;
	private String mPlayer;
	/**
	 * The raw string from the response, not a boolean.
	 */
	private String mIsScore;
	/**
	 * Kept as the response sends it, unparsed.
	 */
	private String mScores;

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

	public String getmEventType() {
		return mEventType;
	}

	public void setmEventType(String mEventType) {
		this.mEventType = mEventType;
	}

	public String getmMinute() {
		return mMinute;
	}

	public void setmMinute(String mMinute) {
		this.mMinute = mMinute;
	}

	public String getmPlayer() {
		return mPlayer;
	}

	public void setmPlayer(String mPlayer) {
		this.mPlayer = mPlayer;
	}

	public String getmIsScore() {
		return mIsScore;
	}

	public void setmIsScore(String mIsScore) {
		this.mIsScore = mIsScore;
	}

	public String getmScores() {
		return mScores;
	}

	public void setmScores(String mScores) {
		this.mScores = mScores;
	}

}
