package com.welranex.ciyaro.configs;

import com.welranex.ciyaro.objects.MatchObj;
import com.welranex.ciyaro.objects.RankClubsObj;

import java.util.ArrayList;

/**
 * Values shared by every screen of the process.
 */
public class GlobalValue {
	// league shown by the schedule, one of "1" to "5"
	public static String leagueId = "1";
	public static FruitySharedPreferences prefs;
	// clubs of the current league, set by ScheduleFragment
	public static ArrayList<RankClubsObj> arrRankClubs = new ArrayList<RankClubsObj>();
	public static ArrayList<MatchObj> arrSchedule = new ArrayList<MatchObj>();
	// vibration lengths in seconds
	public static int vibrateAlarm = 5;
	public static int vibrateOnReminder = 1;
	public static String alarmFileName = "alarm.mp3";
}
