/*
 * Drives the schedule screen of MainActivity. The club and round spinners choose which match list
 * is fetched, and the refresh action repeats the last request. With no network the lists come from
 * the Api cache. The tests also open a played or an upcoming match and check that answers arriving
 * after the screen is destroyed are still cached. Rows are read as text through
 * AppHost.scheduleRows, and the spinners are driven by position, so their item order matters.
 */
package com.welranex.ciyaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.Spinner;

import com.welranex.ciyaro.activities.MainActivity;
import com.welranex.ciyaro.activities.MatchDetailActivity;
import com.welranex.ciyaro.activities.MatchDetailNotPlayedActivity;
import com.welranex.ciyaro.configs.GlobalValue;
import com.welranex.ciyaro.configs.UIConfigs;
import com.welranex.ciyaro.fragments.ScheduleFragment;
import com.welranex.ciyaro.objects.MatchObj;
import com.welranex.ciyaro.utilities.DateTimeUtility;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sportsapi.AppHost;

public class ScheduleTest extends AppTestCase {

	private static ListView matches(MainActivity activity) {
		return (ListView) activity.findViewById(R.id.lv_matchs);
	}

	private static ArrayList<String> rows(MainActivity activity) {
		return AppHost.scheduleRows(activity);
	}

	/**
	 * Each selection is followed by runUntilQuiet, so the list reflects the new choice before any
	 * assertion.
	 */
	private static void select(MainActivity activity, int spinnerId, int position) throws Exception {
		((Spinner) activity.findViewById(spinnerId)).setSelection(position);
		runUntilQuiet();
	}

	@Test
	public void startShowsCurrentRoundAndBottomMenuSwitchesScreens() throws Exception {
		MainActivity activity = startApp();
		assertEquals("All", ((Spinner) activity.findViewById(R.id.spin_teams)).getSelectedItem());
		// On start the round spinner points at the current round, round 4 for league 1.
		assertEquals("Round 4", ((Spinner) activity.findViewById(R.id.spin_duration)).getSelectedItem());
		// An upcoming row shows its kick-off time between the clubs; a played one shows the score
		// and "Final".
		assertEquals("[Ridgeway Rovers 2030-03-02 15:00  Harbour United, Eastfield Town 2030-03-02 17:30  Millbrook Athletic]",
				rows(activity).toString());

		activity.findViewById(R.id.btn_settings).performClick();
		runUntilQuiet();
		assertNotNull(activity.findViewById(R.id.chk_auto_refresh));
		// Settings shows as a tagged fragment, and its auto-refresh box proves its view is in
		// place.
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag(UIConfigs.TAG_SETTINGS).isVisible());

		activity.findViewById(R.id.btn_schedule).performClick();
		runUntilQuiet();
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag(UIConfigs.TAG_SCHEDULE).isVisible());
		assertEquals(2, matches(activity).getAdapter().getCount());
	}

	@Test
	public void clubAndRoundFiltersAndRefreshRepeatsThem() throws Exception {
		MainActivity activity = startApp();
		// Round position 0 means all rounds; club position 3 sends clubId 3, as the refresh
		// request below confirms.
		select(activity, R.id.spin_duration, 0);
		select(activity, R.id.spin_teams, 3); // Millbrook Athletic
		ArrayList<String> rows = rows(activity);
		// Six matches of that club across all rounds.
		assertEquals(6, rows.size());
		for (String row : rows) {
			assertTrue(row, row.contains("Millbrook Athletic"));
		}
		assertTrue(rows.contains("Harbour United 1 - 1 Final Millbrook Athletic"));

		// Round position 2 is round 2, sent as roundId 2.
		select(activity, R.id.spin_duration, 2);
		assertEquals("[Harbour United 1 - 1 Final Millbrook Athletic]", rows(activity).toString());

		int before = countRequests("showMatchListByClubAndRound");
		// Refresh sends the current club-and-round query again, with the same clubId, roundId and
		// leagueId.
		shadowOf(activity).clickMenuItem(R.id.action_refresh);
		runUntilQuiet();
		assertEquals(before + 1, countRequests("showMatchListByClubAndRound"));
		Map<String, String> request = lastRequest("showMatchListByClubAndRound");
		assertEquals("3", request.get("clubId"));
		assertEquals("2", request.get("roundId"));
		assertEquals("1", request.get("leagueId"));
	}

	@Test
	public void offlineListsComeFromTheCache() throws Exception {
		MainActivity activity = startApp();
		select(activity, R.id.spin_teams, 2); // Ridgeway Rovers, round 4
		select(activity, R.id.spin_duration, 0); // all its rounds
		select(activity, R.id.spin_teams, 0); // back to round 4
		// From here each list the offline steps ask for has been fetched once, so its answer sits
		// in the cache.
		int requests = mServer.mRequests.size();

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the app is made offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		select(activity, R.id.spin_teams, 1);
		select(activity, R.id.spin_teams, 2);
		assertEquals("[Ridgeway Rovers 2030-03-02 15:00  Harbour United]", rows(activity).toString());
		select(activity, R.id.spin_duration, 0);
		assertEquals(6, rows(activity).size());
		select(activity, R.id.spin_teams, 0);
		assertEquals("[Ridgeway Rovers 2030-03-02 15:00  Harbour United, Eastfield Town 2030-03-02 17:30  Millbrook Athletic]",
				rows(activity).toString());
		// The request count is unchanged, so every list above came from the cache.
		assertEquals(requests, mServer.mRequests.size());

		// Club 4 in round 2 was never fetched, so nothing is cached and a toast says so.
		select(activity, R.id.spin_teams, 4);
		select(activity, R.id.spin_duration, 2);
		assertEquals("Have no data offline", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void matchClickOpensTheScreenOfItsState() throws Exception {
		MainActivity activity = startApp();
		ListView list = matches(activity);
		// Replaced directly so the click handler reads these two matches: one at the current
		// minute, one 120000 ms (two minutes) ahead.
		GlobalValue.arrSchedule = new ArrayList<MatchObj>();
		String now = DateTimeUtility.formatDate(new Date(), "yyyy-MM-dd HH:mm");
		GlobalValue.arrSchedule.add(match("1", now, "1", "2"));
		GlobalValue.arrSchedule.add(match("7", DateTimeUtility.formatDate(new Date(System.currentTimeMillis() + 120000),
				"yyyy-MM-dd HH:mm"), "2", "1"));

		// checkMatchTime gives 0 for a match at the current minute, and that opens the
		// played-match screen.
		list.performItemClick(null, 0, 0);
		assertEquals(0, ScheduleFragment.checkMatchTime());
		assertEquals(MatchDetailActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1", MatchDetailActivity.currentMatch.getmMatchId());

		// Two minutes ahead gives a negative result, so the not-played screen opens and gets the
		// match through its static field.
		list.performItemClick(null, 1, 0);
		assertTrue(ScheduleFragment.checkMatchTime() < 0);
		assertEquals(MatchDetailNotPlayedActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("7", MatchDetailNotPlayedActivity.matchObj.getmMatchId());
	}

	@Test
	public void offSeasonLeagueShowsNoMatchesAndCachesTheAnswer() throws Exception {
		// With league 2 the round spinner lands on round 1 and the list stays empty.
		GlobalValue.leagueId = "2";
		MainActivity activity = startApp();
		assertEquals("Round 1", ((Spinner) activity.findViewById(R.id.spin_duration)).getSelectedItem());
		assertEquals(0, matches(activity).getAdapter().getCount());
		// Even an empty answer is cached: no Api row is left with a null result.
		assertEquals(0, countApiRows("result IS NULL"));
	}

	@Test
	public void answersThatArriveAfterLeavingAreStillCached() throws Exception {
		// the api stand-in answers once the lock is let go, after the screen is gone
		synchronized (mServer.mRequests) {
			// The screen is built, paused, stopped and destroyed while this thread holds the
			// request list's lock.
			Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
		}
		runUntilQuiet();
		// No row stays null, so answers that land after destroy are still written.
		assertEquals(0, countApiRows("result IS NULL"));
	}
}
