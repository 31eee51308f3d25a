/*
 * All four parsers share getData, which unwraps the envelope and returns the data array. Each
 * parser then walks that array in order and copies fields into a new model object with optString.
 * Field names come from JsonConfigs, so a key renamed in the response must be changed there too.
 * Every value is stored as text, numbers included, and a missing key becomes "" rather than null.
 */
package com.welranex.ciyaro.json.utils;

import com.welranex.ciyaro.configs.JsonConfigs;
import com.welranex.ciyaro.objects.EventObject;
import com.welranex.ciyaro.objects.LineUpObj;
import com.welranex.ciyaro.objects.MatchObj;
import com.welranex.ciyaro.objects.RankClubsObj;
import com.welranex.ciyaro.utilities.SmartLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the api responses, {"status":"success","data":[...]}, into object lists. Another status or
 * a response that is not JSON gives an empty list.
 */
public class ParserUtils {
	private static final String TAG = "ParserUtils";

	private static JSONArray getData(String json) {
		try {
			JSONObject response = new JSONObject(json);
			// optString gives "" when the status is absent, so a missing status fails this check
			// without reaching the log.
			if (JsonConfigs.JSON_STATUS_SUCCESS.equals(response.optString(JsonConfigs.KEY_JSON_STATUS))) {
				// getJSONArray throws when data is absent or not an array. The catch below then
				// logs it, and an empty array is returned.
				return response.getJSONArray(JsonConfigs.KEY_JSON_DATA);
			}
		} catch (JSONException e) {
			SmartLog.logWS(TAG, "Bad response: " + json);
		}
		// Reached both for a non-success status and after a parse error, so callers cannot tell
		// the two apart from the result.
		return new JSONArray();
	}

	public static ArrayList<RankClubsObj> parserRankClubs(String json) {
		ArrayList<RankClubsObj> arrClubs = new ArrayList<RankClubsObj>();
		JSONArray data = getData(json);
		for (int i = 0; i < data.length(); i++) {
			// Every element of data must be a JSON object: optJSONObject returns null otherwise,
			// and the next lines call methods on the result.
			JSONObject item = data.optJSONObject(i);
			RankClubsObj club = new RankClubsObj();
			// This id is what ScheduleMatchsAdapter compares against a match's home and away
			// values.
			club.setmId(item.optString(JsonConfigs.KEY_CLUB_ID));
			club.setmNameClubs(item.optString(JsonConfigs.KEY_CLUB_NAME));
			club.setmLogo(item.optString(JsonConfigs.KEY_CLUB_IMAGE));
			arrClubs.add(club);
		}
		return arrClubs;
	}

	public static ArrayList<MatchObj> parserSchedule(String json) {
		ArrayList<MatchObj> arrMatches = new ArrayList<MatchObj>();
		JSONArray data = getData(json);
		for (int i = 0; i < data.length(); i++) {
			JSONObject item = data.optJSONObject(i);
			MatchObj match = new MatchObj();
			match.setmMatchId(item.optString(JsonConfigs.KEY_MATCH_ID));
			match.setmTime(item.optString(JsonConfigs.KEY_MATCH_TIME));
			match.setmStadium(item.optString(JsonConfigs.KEY_MATCH_STADIUM));
			// Home and away hold club ids, which are turned into names later through the club
			// list.
			match.setmHome(item.optString(JsonConfigs.KEY_MATCH_HOME));
			match.setmAway(item.optString(JsonConfigs.KEY_MATCH_AWAY));
			// The schedule adapter compares this with the JsonConfigs match status constants.
			match.setmStatus(item.optString(JsonConfigs.KEY_MATCH_STATUS));
			match.setmRound(item.optString(JsonConfigs.KEY_MATCH_ROUND));
			// Scores remain strings; a missing score shows as an empty side of the "x - y" text.
			match.setmHomeScore(item.optString(JsonConfigs.KEY_MATCH_HOME_SCORE));
			match.setmAwayScore(item.optString(JsonConfigs.KEY_MATCH_AWAY_SCORE));
			arrMatches.add(match);
		}
		return arrMatches;
	}

	public static ArrayList<LineUpObj> parserLineUps(String json) {
		ArrayList<LineUpObj> arrLineUps = new ArrayList<LineUpObj>();
		JSONArray data = getData(json);
		for (int i = 0; i < data.length(); i++) {
			JSONObject item = data.optJSONObject(i);
			LineUpObj lineUp = new LineUpObj();
			lineUp.setmId(item.optString(JsonConfigs.KEY_LINEUPS_ID));
			lineUp.setmMatchId(item.optString(JsonConfigs.KEY_LINEUPS_MATCH_ID));
			lineUp.setmClubId(item.optString(JsonConfigs.KEY_LINEUPS_CLUB_ID));
			lineUp.setmName(item.optString(JsonConfigs.KEY_LINEUPS_PLAYER_NAME));
			// The number stays text and is shown before the name in line-up rows.
			lineUp.setmNumber(item.optString(JsonConfigs.KEY_LINEUPS_PLAYER_NUMBER));
			lineUp.setmPosition(item.optString(JsonConfigs.KEY_LINEUPS_POSITION));
			arrLineUps.add(lineUp);
		}
		return arrLineUps;
	}

	public static ArrayList<EventObject> parserEvents(String json) {
		ArrayList<EventObject> arrEvents = new ArrayList<EventObject>();
		JSONArray data = getData(json);
		for (int i = 0; i < data.length(); i++) {
			JSONObject item = data.optJSONObject(i);
			EventObject event = new EventObject();
			event.setmId(item.optString(JsonConfigs.KEY_EVENT_ID));
			event.setmMatchId(item.optString(JsonConfigs.KEY_EVENT_MATCH_ID));
			event.setmClubId(item.optString(JsonConfigs.KEY_EVENT_CLUB_ID));
			event.setmEventType(item.optString(JsonConfigs.KEY_EVENT_TYPE));
			event.setmMinute(item.optString(JsonConfigs.KEY_EVENT_MINUTE));
			event.setmPlayer(item.optString(JsonConfigs.KEY_EVENT_PLAYER));
			// Stored as the raw string; it is not converted to a boolean here.
			event.setmIsScore(item.optString(JsonConfigs.KEY_EVENT_IS_SCORE));
			event.setmScores(item.optString(JsonConfigs.KEY_EVENT_SCORES));
			arrEvents.add(event);
		}
		return arrEvents;
	}
}
