/*
 * A mutable holder filled in ParserUtils.parserSchedule. ScheduleMatchsAdapter turns the home and
 * away ids into names through GlobalValue.arrRankClubs. It compares the status with the
 * JsonConfigs constants to choose between showing the time, Final or Live.
 */
package com.welranex.ciyaro.objects;

/**
 * One match of a schedule list; the time is kept as "yyyy-MM-dd HH:mm".
 */
public class MatchObj {

	private String mMatchId;
	private String mTime;
	private String mStadium;
	/**
	 * A club id, not a club name; the same holds for mAway.
	 */
	private String mHome;
	private String mAway;
	/**
	 * Compared with MATCH_STATUS_NOT_STARTED and MATCH_STATUS_FINISHED; any other value is
	 * displayed as live.
	 */
	private String mStatus;
	private String mRound;
	/**
	 * Both scores stay text and are joined as "home - away" for display.
	 */
	private String mHomeScore;
	private String mAwayScore;

	public String getmMatchId() {
		return mMatchId;
	}

	public void setmMatchId(String mMatchId) {
		this.mMatchId = mMatchId;
	}

	public String getmTime() {
		return mTime;
	}

	public void setmTime(String mTime) {
		this.mTime = mTime;
	}

	public String getmStadium() {
		return mStadium;
	}

	public void setmStadium(String mStadium) {
		this.mStadium = mStadium;
	}

	public String getmHome() {
		return mHome;
	}

	public void setmHome(String mHome) {
		this.mHome = mHome;
	}

	public String getmAway() {
		return mAway;
	}

	public void setmAway(String mAway) {
		this.mAway = mAway;
	}

	public String getmStatus() {
		return mStatus;
	}

	public void setmStatus(String mStatus) {
		this.mStatus = mStatus;
	}

	public String getmRound() {
		return mRound;
	}

	public void setmRound(String mRound) {
		this.mRound = mRound;
	}

	public String getmHomeScore() {
		return mHomeScore;
	}

	public void setmHomeScore(String mHomeScore) {
		this.mHomeScore = mHomeScore;
	}

	public String getmAwayScore() {
		return mAwayScore;
	}

	public void setmAwayScore(String mAwayScore) {
		this.mAwayScore = mAwayScore;
	}

}
