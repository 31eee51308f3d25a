/*
 * Exercises the played-match screen, which is built from MatchDetailActivity.currentMatch. The
 * tests cover the events list, the line-up list with its club headers, and the timer that reloads
 * events when auto refresh is on. Setup makes club 1 the home side and club 2 the away side, so
 * the screen takes its club names from useTwoClubs.
 */
package com.welranex.ciyaro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sportsapi.AppHost.text;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.welranex.ciyaro.activities.MatchDetailActivity;
import com.welranex.ciyaro.configs.FruitySharedPreferences;
import com.welranex.ciyaro.configs.GlobalValue;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MatchDetailTest extends AppTestCase {

	@Before
	public void setUpMatch() throws Exception {
		useTwoClubs();
		MatchDetailActivity.currentMatch = match("1", "2026-08-15 15:00", "1", "2");
	}

	private static MatchDetailActivity startDetail() throws Exception {
		// setup() runs create, start and resume; runUntilQuiet follows so both lists hold the
		// server's data before any assertion.
		MatchDetailActivity activity = Robolectric.buildActivity(MatchDetailActivity.class).setup().get();
		runUntilQuiet();
		return activity;
	}

	@Test
	public void showsEventsLatestFirstAndLineUpsSplitHomeAndAway() throws Exception {
		MatchDetailActivity activity = startDetail();
		ListView events = (ListView) activity.findViewById(R.id.lv_events);
		// Ten rows from the fixture events, and the first row carries the highest minute.
		assertEquals(10, events.getAdapter().getCount());
		View first = events.getAdapter().getView(0, null, events);
		assertEquals("90'", text(first, R.id.lbl_event_minute));
		assertEquals("Adam Hale", text(first, R.id.lbl_event_home_mid));

		// 67': Dan Price on (type 6) for Carl Nyberg (type 7) share one row, as do Joel Reyes and
		// Owen Blake, the club's second change of that minute
		ArrayList<String> substitutions = new ArrayList<String>();
		for (int i = 0; i < events.getAdapter().getCount(); i++) {
			View row = events.getAdapter().getView(i, null, events);
			// Only rows that show their minute are counted, so each paired substitution adds one
			// entry.
			if ("67'".equals(text(row, R.id.lbl_event_minute))
					&& row.findViewById(R.id.lbl_event_minute).getVisibility() == View.VISIBLE) {
				substitutions.add(text(row, R.id.lbl_event_home_top) + " for " + text(row, R.id.lbl_event_home_bottom));
				// Each counted row also shows its bottom label, which holds the player taken off.
				assertEquals(View.VISIBLE, row.findViewById(R.id.lbl_event_home_bottom).getVisibility());
			}
		}
		assertEquals("[Dan Price for Carl Nyberg, Joel Reyes for Owen Blake]", substitutions.toString());

		ListView lineUps = (ListView) activity.findViewById(R.id.lv_firstteam);
		assertEquals("Harbour United", text(activity.findViewById(android.R.id.content), R.id.lbl_lineup_homename));
		assertEquals("Ridgeway Rovers", text(activity.findViewById(android.R.id.content), R.id.lbl_lineup_awayname));
		// Four rows; the away side has fewer players, so its cell in the last row (index 3) is
		// blank.
		assertEquals(4, lineUps.getAdapter().getCount());
		View row = lineUps.getAdapter().getView(0, null, lineUps);
		assertEquals("1. Adam Hale", text(row, R.id.lbl_home_player));
		assertEquals("1. Eli Moss", text(row, R.id.lbl_away_player));
		assertEquals("", text(lineUps.getAdapter().getView(3, null, lineUps), R.id.lbl_away_player));
		// The no-line-up label stays hidden once players exist.
		assertEquals(View.GONE, activity.findViewById(R.id.lbl_lineup_no).getVisibility());
	}

	@Test
	public void autoRefreshReloadsTheEventsAfterTheSetMinutes() throws Exception {
		// Real preferences are built here because setup cleared GlobalValue.prefs.
		GlobalValue.prefs = new FruitySharedPreferences(RuntimeEnvironment.getApplication());
		GlobalValue.prefs.putBooleanValue("autoRefresh", true);
		// progressValue 2 acts as minutes: the reload lands at 120 s, which the idle steps below
		// bracket (no new request at 119 s, one at 120 s).
		GlobalValue.prefs.putIntValue("progressValue", 2);
		ActivityController<MatchDetailActivity> controller = Robolectric.buildActivity(MatchDetailActivity.class).setup();
		runUntilQuiet();
		// Baseline that includes the loads made while starting, so the asserts count only
		// timer-driven requests.
		int loads = countRequests("showEvents");

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
		runUntilQuiet();
		assertEquals(loads, countRequests("showEvents"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		runUntilQuiet();
		assertEquals(loads + 1, countRequests("showEvents"));

		// switched off while the screen is away (Settings), then back
		controller.pause();
		GlobalValue.prefs.putBooleanValue("autoRefresh", false);
		// On resume the screen reads the flag again; with it off, two more minutes pass without a
		// new request.
		controller.resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		runUntilQuiet();
		assertEquals(loads + 1, countRequests("showEvents"));
	}
}
