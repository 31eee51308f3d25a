/*
 * Drives ModelManager calls from a live AboutUsActivity against the SportsApiServer. The tests
 * check three things: each call sends the expected parameters and hands the answer to its
 * listener; cached answers sit in the Api table under the request URL plus its parameters, one row
 * per key; and answers to overlapping requests are filed under their own request's key. The
 * listener turns each answer, or an error, into a string in mAnswers.
 */
package com.welranex.ciyaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welranex.ciyaro.activities.AboutUsActivity;
import com.welranex.ciyaro.database.DatabaseUtility;
import com.welranex.ciyaro.json.utils.ParserUtils;
import com.welranex.ciyaro.modelmanager.ModelManager;
import com.welranex.ciyaro.modelmanager.ModelManagerListener;
import com.welranex.ciyaro.objects.MatchObj;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ModelManagerTest extends AppTestCase {
	/**
	 * A started activity, passed as the Context to every ModelManager call.
	 */
	private Activity mActivity;
	private ArrayList<String> mAnswers = new ArrayList<String>();
	/**
	 * Appends the response string on success and "error" on failure, so the last entry is the
	 * latest outcome.
	 */
	private ModelManagerListener mListener = new ModelManagerListener() {
		@Override
		public void onSuccess(Object response) {
			mAnswers.add((String) response);
		}

		@Override
		public void onError() {
			mAnswers.add("error");
		}
	};

	@Before
	public void setUpScreen() {
		mActivity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
	}

	/**
	 * Waits for pending calls first; if no answer ever arrived, get(-1) throws
	 * IndexOutOfBoundsException.
	 */
	private String lastAnswer() throws Exception {
		runUntilQuiet();
		return mAnswers.get(mAnswers.size() - 1);
	}

	@Test
	public void callsSendTheirParametersAndHandOnTheAnswer() throws Exception {
		ModelManager.getTopScorer(mActivity, false, mListener);
		assertTrue(lastAnswer().contains("\"player\":\"Adam Hale\""));
		// leagueId comes from GlobalValue.leagueId, which setup sets to 1.
		assertEquals("1", lastRequest("showTopScores").get("leagueId"));

		ModelManager.getMatchById(mActivity, "3", false, mListener);
		assertTrue(lastAnswer().contains("\"stadium\":\"Harbour Park\""));
		assertEquals("3", lastRequest("showMatchDetail").get("id"));

		ModelManager.getLeagues(mActivity, false, mListener);
		assertTrue(lastAnswer().contains("Coastal League"));

		// Here the caller builds the full URL itself from API_URL, the endpoint and the league.
		ModelManager.getNews(mActivity, ModelManager.API_URL + "showRssByLeague?leagueId=1", false, mListener);
		assertTrue(lastAnswer().contains("Harbour United top the table"));

		ModelManager.getFeeds(mActivity, false, mListener);
		assertTrue(lastAnswer().contains("Round 4 moves to March"));
		// getFeeds picks the league on its own, so its request carries leagueId 1 as well.
		assertEquals("1", lastRequest("showRssByLeague").get("leagueId"));

		ModelManager.getScoreLink(mActivity, "1", false, mListener);
		assertTrue(lastAnswer().contains("Harbour United - Ridgeway Rovers"));
		assertEquals("1", lastRequest("showScorelink").get("id"));

		// No listener is passed; the result is checked on the device list the server recorded.
		ModelManager.postRegistratrionId(mActivity, "reg-42");
		runUntilQuiet();
		Map<String, String> device = mServer.mDevices.get(mServer.mDevices.size() - 1);
		assertEquals("reg-42", device.get("gcm_id"));
		// The ime field carries the shadow device id set in AppTestCase.
		assertEquals(DEVICE_ID, device.get("ime"));
		assertEquals("1", device.get("type"));
		assertEquals("1", device.get("status"));
	}

	@Test
	public void cachedCallsKeepOneRowPerKey() throws Exception {
		// Cache key is the endpoint URL followed by the league id: API_URL + "showTopScores" +
		// "1".
		String key = ModelManager.API_URL + "showTopScores1";
		assertNull(DatabaseUtility.getResuftFromApi(mActivity, key));
		// With no row present yet, the update reports false rather than inserting one.
		assertFalse(DatabaseUtility.updateResuft_Api(mActivity, "x", key));

		ModelManager.getTopScorer(mActivity, false, mListener);
		// A second identical call must update the same row: the count stays 1 and the stored text
		// equals the latest answer.
		ModelManager.getTopScorer(mActivity, false, mListener);
		assertEquals(lastAnswer(), DatabaseUtility.getResuftFromApi(mActivity, key).getmResult());
		assertEquals(1, countApiRows("api = ?", key));
	}

	/**
	 * Lists the match ids of the answer cached under API_URL + key; with no row, getResuftFromApi
	 * gives null and getmResult throws.
	 */
	private String cachedMatchIds(String key) {
		ArrayList<String> ids = new ArrayList<String>();
		for (MatchObj match : ParserUtils.parserSchedule(DatabaseUtility.getResuftFromApi(mActivity,
				ModelManager.API_URL + key).getmResult())) {
			ids.add(match.getmMatchId());
		}
		return ids.toString();
	}

	@Test
	public void answersAreCachedUnderTheirOwnRequest() throws Exception {
		// each second call goes out before the first one's answer is back
		ModelManager.getMatchesByClub(mActivity, "3", false, mListener);
		ModelManager.getMatchesByClub(mActivity, "4", false, mListener);
		ModelManager.getMatchesByRound(mActivity, "1", false, mListener);
		ModelManager.getMatchesByRound(mActivity, "2", false, mListener);
		ModelManager.getMatchById(mActivity, "1", false, mListener);
		ModelManager.getEventsByMatch(mActivity, "3", false, mListener);
		ModelManager.getMatchesByClubAndRound(mActivity, "1", "12", false, mListener);
		ModelManager.getMatchesByClubAndRound(mActivity, "11", "2", false, mListener);
		runUntilQuiet();
		// Key shape is endpoint, league id, "_" and club id; club 3's row must hold club 3's
		// matches, not those of the later club-4 call.
		assertEquals("[2, 3, 6, 8, 9, 12]", cachedMatchIds("showMatchListByClub1_3"));
		// The round key joins league and round without a separator: league 1 with round 1 gives
		// showMatchListByRound11.
		assertEquals("[1, 2]", cachedMatchIds("showMatchListByRound11"));
		assertEquals("[1]", cachedMatchIds("showMatchDetail1"));
		// Club 1 with round 12 and club 11 with round 2 would both read 112 if joined plainly; two
		// rows show that their keys stay apart.
		assertEquals(2, countApiRows("api LIKE ?", "%showMatchListByClubAndRound%"));
	}
}
