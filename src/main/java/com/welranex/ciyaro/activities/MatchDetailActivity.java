/*
 * Displays one match as a list of its events, with a line-ups fragment below it. When the device
 * is online the events come from the network. Offline, they come from the response cached in the
 * Api table under a showEvents key. Both paths end in showEvents, which rebuilds the list. A
 * Handler-posted runnable reposts itself after each reload, so refreshing runs as a chain from
 * onResume until onPause removes the pending run.
 */
package com.welranex.ciyaro.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.ListView;

import com.welranex.ciyaro.R;
import com.welranex.ciyaro.adapters.EventAdapter;
import com.welranex.ciyaro.configs.FruitySharedPreferences;
import com.welranex.ciyaro.configs.GlobalValue;
import com.welranex.ciyaro.configs.UIConfigs;
import com.welranex.ciyaro.database.DatabaseUtility;
import com.welranex.ciyaro.fragments.LineupsFragment;
import com.welranex.ciyaro.json.utils.ParserUtils;
import com.welranex.ciyaro.modelmanager.ModelManager;
import com.welranex.ciyaro.modelmanager.ModelManagerListener;
import com.welranex.ciyaro.network.NetworkUtility;
import com.welranex.ciyaro.objects.APIObj;
import com.welranex.ciyaro.objects.MatchObj;

/**
 * Screen of a started or finished match: its events and its line-ups. The static currentMatch must
 * be set before it starts. While auto refresh is on, the events are reloaded every "progressValue"
 * minutes.
 */
public class MatchDetailActivity extends ActionBarActivity {
	/**
	 * Read on every reload, not only in onCreate. Replacing it while the screen is open changes
	 * which match later refreshes load.
	 */
	public static MatchObj currentMatch;

	private ListView mLvEvents;
	private Handler mHandler = new Handler();
	/**
	 * Reloads first, then asks startAutoRefresh to post the next run. That method checks the
	 * preference each time, so turning auto refresh off ends the chain after the current run.
	 */
	private Runnable mAutoRefresh = new Runnable() {
		@Override
		public void run() {
			initEvents();
			startAutoRefresh();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_detail);
		if (GlobalValue.prefs == null) {
			GlobalValue.prefs = new FruitySharedPreferences(this);
		}
		getSupportActionBar().setTitle(R.string.app_name);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mLvEvents = (ListView) findViewById(R.id.lv_events);
		initEvents();
		// The fragment manager restores LineupsFragment on recreation. Adding it again would put a
		// second copy into fl_lineups.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fl_lineups, new LineupsFragment(), UIConfigs.TAG_LINE_UP).commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Armed here rather than in onCreate so that each return to the foreground schedules one
		// pending refresh, which onPause removes again.
		startAutoRefresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops the pending run so no reload happens while the screen is hidden or after it
		// finishes.
		mHandler.removeCallbacks(mAutoRefresh);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void startAutoRefresh() {
		if (GlobalValue.prefs.getBooleanValue(UIConfigs.KEY_UI_AUTO_REFRESH)) {
			// The delay is stored minutes × 60 × 1000. For example, 5 gives 5 × 60 × 1000 = 300000
			// ms. The 1000L makes the last multiplication long.
			mHandler.postDelayed(mAutoRefresh,
					GlobalValue.prefs.getIntValue(UIConfigs.KEY_UI_PROGRESS_VALUE) * 60 * 1000L);
		}
	}

	private void initEvents() {
		// Online errors are ignored, so the list keeps whatever it showed before.
		if (NetworkUtility.getInstance(this).isNetworkAvailable()) {
			ModelManager.getEventsByMatch(this, currentMatch.getmMatchId(), false, new ModelManagerListener() {
				@Override
				public void onSuccess(Object response) {
					showEvents((String) response);
				}

				@Override
				public void onError() {
				}
			});
		} else {
			// The cache key is API_URL + "showEvents" + match id; for id 42 that is API_URL +
			// "showEvents42". It must equal the key the response was stored under. If no row is
			// found, the list stays unchanged.
			APIObj apiInfos = DatabaseUtility.getResuftFromApi(this,
					ModelManager.API_URL + "showEvents" + currentMatch.getmMatchId());
			if (apiInfos != null) {
				showEvents(apiInfos.getmResult());
			}
		}
	}

	private void showEvents(String json) {
		// A fresh adapter replaces the whole list on every reload. A non-success or unparseable
		// response gives an empty list and clears the rows.
		mLvEvents.setAdapter(new EventAdapter(this, ParserUtils.parserEvents(json), currentMatch));
	}
}
