/*
 * Base class for the Robolectric tests. Before each test it starts a SportsApiServer, resets
 * shared GlobalValue state and gives the shadow phone a device id. Its helpers build the main
 * screen, read back the requests the server recorded, count rows of the Api cache table, and make
 * fixture clubs and matches. Subclasses call runUntilQuiet after each step that issues requests,
 * and only then read mServer.mRequests or the database.
 */
package com.welranex.ciyaro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;

import com.welranex.ciyaro.activities.MainActivity;
import com.welranex.ciyaro.configs.GlobalValue;
import com.welranex.ciyaro.database.DatabaseHelper;
import com.welranex.ciyaro.json.utils.ParserUtils;
import com.welranex.ciyaro.objects.MatchObj;

import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import sportsapi.AppHost;
import sportsapi.SportsApiServer;

/**
 * Runs each test against the api stand-in, on a device with an id and media that plays.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	/**
	 * Installed by setUpDevice; ModelManagerTest expects it back as the "ime" field of a
	 * registered device.
	 */
	protected static final String DEVICE_ID = "356938035643809";
	protected SportsApiServer mServer;

	@Before
	public void setUpDevice() throws Exception {
		// Started before every test; lastRequest and countRequests scan its mRequests list.
		mServer = SportsApiServer.start();
		// Cleared so that a test needing preferences builds its own, as MatchDetailTest does for
		// auto refresh.
		GlobalValue.prefs = null;
		// League 1 unless a test changes it; ScheduleTest switches to league 2 before starting the
		// app.
		GlobalValue.leagueId = "1";
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
		// Every media source reports a 1000 ms duration with no preparation delay, so anything the
		// app plays has a known length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	protected static void runUntilQuiet() throws Exception {
		AppHost.runUntilQuiet();
	}

	protected static MainActivity startApp() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		runUntilQuiet();
		return activity;
	}

	/**
	 * The parameters of the last request to endpoint, or null.
	 */
	protected Map<String, String> lastRequest(String endpoint) {
		// Synchronized on the list the server records into; the scan runs from the end so the
		// newest matching request wins.
		synchronized (mServer.mRequests) {
			for (int i = mServer.mRequests.size() - 1; i >= 0; i--) {
				if (endpoint.equals(mServer.mRequests.get(i).get("endpoint"))) {
					return mServer.mRequests.get(i);
				}
			}
		}
		return null;
	}

	/**
	 * How many rows of the api cache match where.
	 */
	protected static long countApiRows(String where, String... args) {
		SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		// where is appended as SQL text, and its ? marks bind to args in order, for example ("api
		// = ?", key).
		long rows = DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM Api WHERE " + where, args);
		db.close();
		return rows;
	}

	protected int countRequests(String endpoint) {
		int count = 0;
		synchronized (mServer.mRequests) {
			for (Map<String, String> request : mServer.mRequests) {
				count += endpoint.equals(request.get("endpoint")) ? 1 : 0;
			}
		}
		return count;
	}

	/**
	 * Makes Harbour United (1) and Ridgeway Rovers (2) the clubs of the league.
	 */
	protected static void useTwoClubs() {
		// Goes through the real JSON parser, so arrRankClubs holds what a successful answer would
		// give; these clubs carry no logo.
		GlobalValue.arrRankClubs = ParserUtils.parserRankClubs("{\"status\":\"success\",\"data\":["
				+ "{\"id\":\"1\",\"name\":\"Harbour United\"},{\"id\":\"2\",\"name\":\"Ridgeway Rovers\"}]}");
	}

	/**
	 * home and away hold club ids, not names, and time uses the "yyyy-MM-dd HH:mm" pattern the
	 * tests format with.
	 */
	protected static MatchObj match(String id, String time, String home, String away) {
		MatchObj match = new MatchObj();
		match.setmMatchId(id);
		match.setmTime(time);
		match.setmHome(home);
		match.setmAway(away);
		match.setmStadium("Test Ground");
		return match;
	}
}
