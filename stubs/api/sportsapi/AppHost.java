// The app's start command here, where Robolectric stands in for the device: starts the api
// stand-in, launches MainActivity as the launcher does, and prints what the Schedule screen shows.
package sportsapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welranex.ciyaro.R;
import com.welranex.ciyaro.activities.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

	@Test
	public void start() throws Exception {
		SportsApiServer.start();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		runUntilQuiet();
		System.out.println("Club: " + ((Spinner) activity.findViewById(R.id.spin_teams)).getSelectedItem()
				+ " | " + ((Spinner) activity.findViewById(R.id.spin_duration)).getSelectedItem());
		for (String row : scheduleRows(activity)) {
			System.out.println(row);
		}
	}

	/**
	 * Each row of the schedule list as "home result status away".
	 */
	public static ArrayList<String> scheduleRows(Activity activity) {
		ListView list = (ListView) activity.findViewById(R.id.lv_matchs);
		ArrayList<String> rows = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.lbl_home_club) + " " + text(row, R.id.lbl_match_result) + " "
					+ text(row, R.id.lbl_match_status) + " " + text(row, R.id.lbl_away_club));
		}
		return rows;
	}

	public static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Runs the main looper until the app has been quiet (no request running or new, nothing
	 * queued) for 300 ms, at most 10 s, so that the answers of its requests reach the screen.
	 */
	public static void runUntilQuiet() throws Exception {
		SportsApiServer server = SportsApiServer.start();
		int quiet = 0;
		int requests = -1;
		for (int i = 0; i < 500 && quiet < 15; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
			boolean idle = shadowOf(Looper.getMainLooper()).isIdle()
					&& ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0;
			quiet = idle && requests == server.mRequests.size() ? quiet + 1 : 0;
			requests = server.mRequests.size();
		}
	}
}
