/*
 * Shows the fixture list for the league in GlobalValue.leagueId and filters it with a club spinner
 * and a round spinner. onCreateView wires the views, then loads the league's clubs, from a static
 * per-league cache or from ModelManager.getClubs. It fills the club spinner and then the round
 * spinner. Spinner callbacks choose one of three loaders: by round, by club, or by club and round.
 * Each loader reads the API when the network is up, or else a cached result from DatabaseUtility,
 * then writes GlobalValue.arrSchedule and rebuilds the list. Tapping a match hands it to a detail
 * screen chosen by comparing the match time with now.
 */
package com.welranex.ciyaro.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.welranex.ciyaro.R;
import com.welranex.ciyaro.activities.MatchDetailActivity;
import com.welranex.ciyaro.activities.MatchDetailNotPlayedActivity;
import com.welranex.ciyaro.adapters.ScheduleMatchsAdapter;
import com.welranex.ciyaro.adapters.SpinnerAdapter;
import com.welranex.ciyaro.configs.GlobalValue;
import com.welranex.ciyaro.configs.UIConfigs;
import com.welranex.ciyaro.database.DatabaseUtility;
import com.welranex.ciyaro.json.utils.ParserUtils;
import com.welranex.ciyaro.modelmanager.ModelManager;
import com.welranex.ciyaro.modelmanager.ModelManagerListener;
import com.welranex.ciyaro.network.NetworkUtility;
import com.welranex.ciyaro.objects.APIObj;
import com.welranex.ciyaro.objects.MatchObj;
import com.welranex.ciyaro.objects.RankClubsObj;
import com.welranex.ciyaro.utilities.DateTimeUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ScheduleFragment extends Fragment {
	private static final String TAG = "ScheduleFragment";
	private ListView mLvMatchs;
	private ScheduleMatchsAdapter mMatchsAdapter;
	private Spinner mSpinTeams, mSpinDuration;
	private SpinnerAdapter mSpinAdapter;
	public static ArrayList<RankClubsObj> arrRank ;
	/**
	 * Club lists kept per league across fragment instances; null means that league has not been
	 * fetched yet, which makes initTeams go to the network.
	 */
	private static ArrayList<RankClubsObj> arrRankEPL, arrRankBundes, arrRankSerieA,
	arrRankLigue1, arrRankLaliga;


	private View view;
	/**
	 * "0" stands for all clubs; otherwise it holds the id of the club picked in the club spinner.
	 */
	private String mClubId = "0";
	/**
	 * The round spinner position as a string, so position 0 ("All") gives "0" and position 12
	 * gives "12".
	 */
	private String mRoundId = "0";
	/**
	 * Stays -1 until the first round-"0" request returns a non-empty schedule; it then holds that
	 * schedule's round, used both as a round number and as a spinner position.
	 */
	private int mCurrentRound = -1;
	/**
	 * Last chosen spinner positions, -1 before any choice; they are restored when the spinners are
	 * rebuilt and steer the refresh action.
	 */
	private int mLastSelectedRound = -1;
	private int mLastSelectedClub = -1;
	/**
	 * Static so checkMatchTime, also static, can read the match chosen in the list.
	 */
	private static MatchObj mMatchObj;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this flag onCreateOptionsMenu is never called and the refresh item does not
		// appear.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.fragment_schedule, container, false);
		// initcontrols must run first, because initTeams ends in setTeamAndRound, which uses the
		// spinner fields it assigns.
		initcontrols();
		initTeams();
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first leaves only the refresh item from this fragment's menu resource.
		menu.clear();
		inflater.inflate(R.menu.menu_refresh, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh repeats the load that fits the current choices: all clubs loads by round, a club
		// with all rounds loads by club, and a club with a round loads both.
		if (item.getItemId() == R.id.action_refresh) {
			if (mLastSelectedClub == 0) {
				initMatchesByRound();
			}else {
				if (mLastSelectedRound == 0) {
					initMatchesByClub();
				}else {
					initMatchesByClubnRound();
				}
			}
		}
		return super.onOptionsItemSelected(item);
	}
	private void initcontrols() {
		mLvMatchs = (ListView) view.findViewById(R.id.lv_matchs);
		mSpinTeams = (Spinner) view.findViewById(R.id.spin_teams);
		mSpinDuration = (Spinner) view.findViewById(R.id.spin_duration);
		// Spinners report their initial selection through these listeners after an adapter is set,
		// so loading of matches starts from these callbacks rather than from onCreateView.
		mSpinTeams.setOnItemSelectedListener(onSpinClubItemSelected);
		mSpinDuration.setOnItemSelectedListener(onSpinRoundItemSelected);
		mLvMatchs.setOnItemClickListener(onListItemClick);
	}
	private String eplId = "1";
	private String bundesId = "2";
	private String serieAId = "3";
	private String ligue1Id = "4";
	private String laligaId = "5";
	/**
	 * arrTeams starts with "All", so a club at spinner position p is arrRankClubs[p - 1]. Every
	 * league branch caches the parsed list statically and publishes it in GlobalValue.arrRankClubs
	 * before building the spinners. An empty onError leaves the spinners unfilled. A league id
	 * that matches none of the five branches builds nothing.
	 */
	private void initTeams() {
		Log.e(TAG, "initTeam() is called");
		final ArrayList<String> arrTeams = new ArrayList<>();
		arrTeams.add(getActivity().getResources().getString(R.string.text_all));
		if(GlobalValue.leagueId.equals(eplId)){

			if (arrRankEPL == null) {
				ModelManager.getClubs(getActivity(), true, new ModelManagerListener() {

					@Override
					public void onSuccess(Object object) {
						String json = (String) object;
						arrRankEPL = ParserUtils.parserRankClubs(json);
						GlobalValue.arrRankClubs = arrRankEPL;
						setTeamAndRound(arrTeams); 
					}

					@Override
					public void onError() {

					}
				});
			}else {
				GlobalValue.arrRankClubs = arrRankEPL;
				setTeamAndRound(arrTeams);
			}
		}else if(GlobalValue.leagueId.equals(bundesId)){
			if (arrRankBundes == null) {
				ModelManager.getClubs(getActivity(), true, new ModelManagerListener() {

					@Override
					public void onSuccess(Object object) {
						String json = (String) object;
						arrRankBundes = ParserUtils.parserRankClubs(json);
						GlobalValue.arrRankClubs = arrRankBundes;
						setTeamAndRound(arrTeams); 
					}

					@Override
					public void onError() {

					}
				});
			}else {
				GlobalValue.arrRankClubs = arrRankBundes;
				setTeamAndRound(arrTeams);
			}
		}else if(GlobalValue.leagueId.equals(ligue1Id)){
			if (arrRankLigue1 == null) {
				ModelManager.getClubs(getActivity(), true, new ModelManagerListener() {

					@Override
					public void onSuccess(Object object) {
						String json = (String) object;
						arrRankLigue1 = ParserUtils.parserRankClubs(json);
						GlobalValue.arrRankClubs = arrRankLigue1;
						setTeamAndRound(arrTeams); 
					}

					@Override
					public void onError() {

					}
				});
			}else {
				GlobalValue.arrRankClubs = arrRankLigue1;
				setTeamAndRound(arrTeams);
			}
		}else if(GlobalValue.leagueId.equals(laligaId)){
			if (arrRankLaliga == null) {
				ModelManager.getClubs(getActivity(), true, new ModelManagerListener() {

					@Override
					public void onSuccess(Object object) {
						String json = (String) object;
						arrRankLaliga = ParserUtils.parserRankClubs(json);
						GlobalValue.arrRankClubs = arrRankLaliga;
						setTeamAndRound(arrTeams); 
					}

					@Override
					public void onError() {

					}
				});
			}else {
				GlobalValue.arrRankClubs = arrRankLaliga;
				setTeamAndRound(arrTeams);
			}
		}else if(GlobalValue.leagueId.equals(serieAId)){
			if (arrRankSerieA == null) {
				ModelManager.getClubs(getActivity(), true, new ModelManagerListener() {

					@Override
					public void onSuccess(Object object) {
						String json = (String) object;
						arrRankSerieA = ParserUtils.parserRankClubs(json);
						GlobalValue.arrRankClubs = arrRankSerieA;
						setTeamAndRound(arrTeams); 
					}

					@Override
					public void onError() {
						
					}
				});
			}else {
				GlobalValue.arrRankClubs = arrRankSerieA;
				setTeamAndRound(arrTeams);
			}
		}
		
	}
	/**
	 * Nothing is built until a club list exists, nor once the fragment has left its activity. The
	 * round spinner is set up after the club spinner, and a previous club choice is restored.
	 */
	private void setTeamAndRound(ArrayList<String> arrTeams){
		if (GlobalValue.arrRankClubs != null && getActivity() != null) {

			// Names are appended in list order, keeping the one-place offset between spinner
			// positions and arrRankClubs.
			for (int i = 0; i < GlobalValue.arrRankClubs.size(); i++) {

				String clubName = GlobalValue.arrRankClubs.get(i).getmNameClubs();
				arrTeams.add(clubName);
			}
			mSpinAdapter = new SpinnerAdapter(getActivity(), arrTeams, -1);
			mSpinTeams.setAdapter(mSpinAdapter);
			// The number of rounds is derived from the club count, so the round spinner can only
			// be built after the club list is known.
			initDurations();
			if (mLastSelectedClub > -1) {
				mSpinTeams.setSelection(mLastSelectedClub);
			}
			
		}
	}
	AdapterView.OnItemSelectedListener onSpinClubItemSelected = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
								   long id) {
			mLastSelectedClub = mSpinTeams.getSelectedItemPosition();
			// Position 0 is "All" and has no club; position 3, for example, takes the id of
			// arrRankClubs[2].
			if (position > 0) {
				mClubId = GlobalValue.arrRankClubs.get(position - 1).getmId();
			}
			// With all clubs and all rounds selected, no full list is requested. The first time,
			// the current round is fetched. After that, the round spinner jumps to mCurrentRound,
			// and its own listener loads that round.
			if (mSpinTeams.getSelectedItemPosition() == 0) {
				mClubId = "0";
				if (mSpinDuration.getSelectedItemPosition() == 0) {
					if (mCurrentRound == -1) {
						getMatchesByRoundFromAPI();
					}else {
						mSpinDuration.setSelection(mCurrentRound);
					}
				}else {
					initMatchesByRound();
				}
			}else {
				if (mSpinDuration.getSelectedItemPosition() == 0) {
					initMatchesByClub();
				}else {
					initMatchesByClubnRound();
				}

			}
			Log.e(TAG, mClubId);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	private void initDurations() {
		Log.e(TAG, "initDuration() is called");
		ArrayList<String> arrDuration = new ArrayList<>();
		// Position 0 is "All"; with 20 clubs the loop adds "Round 1" to "Round 38" at positions 1
		// to 38.
		arrDuration.add(getActivity().getResources().getString(R.string.text_all));
		try {
			// Each club plays every other club twice, so a season has 2 * (clubs - 1) rounds
			for (int i = 1; i <= GlobalValue.arrRankClubs.size() * 2 - 2; i++) {
				String name = getActivity().getResources().getString(R.string.text_round) + " " + i;
				arrDuration.add(name);
			}
		}catch (NullPointerException e) {
		}

		mSpinAdapter = new SpinnerAdapter(getActivity(), arrDuration, GlobalValue.prefs.getIntValue(UIConfigs.KEY_UI_CURRENT_ROUND));
		mSpinDuration.setAdapter(mSpinAdapter);
		// Preference order is the user's last round, then the stored current round, then position
		// 1.
		if (mLastSelectedRound > -1) {
			mSpinDuration.setSelection(mLastSelectedRound);
		}else {
			if (GlobalValue.prefs.getIntValue(UIConfigs.KEY_UI_CURRENT_ROUND) > -1) {
				mSpinDuration.setSelection(GlobalValue.prefs.getIntValue(UIConfigs.KEY_UI_CURRENT_ROUND));
			}else {
				mSpinDuration.setSelection(1);
			}
		}
	}
	AdapterView.OnItemSelectedListener onSpinRoundItemSelected = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
								   long id) {
			mLastSelectedRound = mSpinDuration.getSelectedItemPosition();
			// The position doubles as the round number because position n is labelled "Round n".
			mRoundId = "" + mSpinDuration.getSelectedItemPosition();
			if (mSpinDuration.getSelectedItemPosition() == 0) {
				// All rounds with all clubs is not loaded. The club spinner is moved to its first
				// club instead, and the club listener then loads that club's matches.
				if (mSpinTeams.getSelectedItemPosition() == 0) {
					mSpinTeams.setSelection(1);
				}else {
					initMatchesByClub();
				}

			}else {
				if (mSpinTeams.getSelectedItemPosition() == 0) {
					initMatchesByRound();
				}else {
					initMatchesByClubnRound();
				}

			}



		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	/**
	 * The connectivity check chooses between a fresh request and the last result cached for the
	 * same query.
	 */
	private void initMatchesByRound(){
		Log.e(TAG, "initMatchByRound() is Called");
		if (NetworkUtility.getInstance(getActivity())
				.isNetworkAvailable()) {
			getMatchesByRoundFromAPI();

		} else {
			getMatchesByRoundFromDB();
		}
	}
	private void getMatchesByRoundFromDB(){
		String json;
		// The cache key joins API_URL, the method name, the league id and the round with no
		// separator, e.g. league "1" and round "12" give "...showMatchListByRound112"; if nothing
		// is cached the list keeps its previous contents.
		APIObj apiInfos = DatabaseUtility.getResuftFromApi(getActivity(), ModelManager.API_URL + "showMatchListByRound" + GlobalValue.leagueId + mRoundId);
		Log.e(TAG, "apiinfoaaa "+ apiInfos);
		if (apiInfos != null) {
			json = apiInfos.getmResult();
			GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
			setDataForListView();
		}
	}
	private void getMatchesByRoundFromAPI(){

		if (mCurrentRound == -1) {
			// The first load asks for round "0" and learns the current round from the result
			ModelManager.getMatchesByRound(getActivity(), "0", true, new ModelManagerListener() {
				
				@Override
				public void onSuccess(Object object) {
					String json = (String) object;
					GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
					setDataForListView();
					// An empty first load, e.g. off season, leaves the current round unknown. An
					// answer that arrives after the fragment has left its activity has no spinners
					// to fill.
					if (GlobalValue.arrSchedule.isEmpty() || getActivity() == null) {
						return;
					}
					// The first match's round becomes the current round, e.g. "12". It is saved so
					// later round spinners preselect it. The spinners are rebuilt and position 12
					// is selected, which fires the round listener to load round 12.
					mCurrentRound = Integer.valueOf(GlobalValue.arrSchedule.get(0).getmRound());
					GlobalValue.prefs.putIntValue(UIConfigs.KEY_UI_CURRENT_ROUND, mCurrentRound);
					initDurations();
					mSpinDuration.setSelection(mCurrentRound);
				
				}
				
				@Override
				public void onError() {
					
				}
			});
		}else {
			// Once the current round is known, requests use the round chosen in the spinner.
			ModelManager.getMatchesByRound(getActivity(), mRoundId, true, new ModelManagerListener() {

				@Override
				public void onSuccess(Object object) {
					String json = (String) object;
					GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
					setDataForListView();
				}

				@Override
				public void onError() {

				}
			});
		}
		


		

	}
	private void initMatchesByClub(){
		Log.e(TAG, "initMatchByClub() is Called");

		if (NetworkUtility.getInstance(getActivity())
				.isNetworkAvailable()) {
			getMatchesByClubFromAPI();

		} else {
			getMatchesByClubFromDB();
		}
	}

	private void getMatchesByClubFromDB(){
		String json;
		// Unlike the round key, this key puts "_" between the league id and the club id.
		APIObj apiInfos = DatabaseUtility.getResuftFromApi(getActivity(), ModelManager.API_URL + "showMatchListByClub" + GlobalValue.leagueId + "_" + mClubId);
		Log.e(TAG, "apiinfoaaa "+ apiInfos);
		if (apiInfos != null) {
			json = apiInfos.getmResult();
			GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
			setDataForListView();
		}
	}

	private void getMatchesByClubFromAPI(){
		// mClubId is used as last set by the club listener; "0" is never sent from the spinner
		// flow, because all clubs leads to the round loaders.
		ModelManager.getMatchesByClub(getActivity(), mClubId, true, new ModelManagerListener() {

			@Override
			public void onSuccess(Object object) {
				String json = (String) object;
				GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
				setDataForListView();
			}

			@Override
			public void onError() {

			}
		});
	}

	private void initMatchesByClubnRound(){
		Log.e(TAG, "initMatchByClubnRound() is Called");
		if (NetworkUtility.getInstance(getActivity())
				.isNetworkAvailable()) {
			getMatchesByClubnRoundFromAPI();

		} else {
			getMatchesByClubnRoundFromDB();
		}
	}

	private void getMatchesByClubnRoundFromDB(){
		String json;
		// The key appends league, club, "_" and round; only this lookup shows a toast when nothing
		// is cached.
		APIObj apiInfos = DatabaseUtility.getResuftFromApi(getActivity(), ModelManager.API_URL + "showMatchListByClubAndRound" + GlobalValue.leagueId + "_" + mClubId + "_" + mRoundId);
		Log.e(TAG, "apiinfoaaa "+ apiInfos);
		if (apiInfos != null) {
			json = apiInfos.getmResult();
			GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
			setDataForListView();
		}else {
			Toast.makeText(getActivity(), "Have no data offline", Toast.LENGTH_SHORT).show();
		}
	}

	private void getMatchesByClubnRoundFromAPI(){
		// Both ids come from the spinner listeners, so the club must not be "All" and the round
		// must not be "All" for this request.
		ModelManager.getMatchesByClubAndRound(getActivity(), mClubId, mRoundId, true, new ModelManagerListener() {

			@Override
			public void onSuccess(Object object) {
				String json = (String) object;
				GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
				setDataForListView();
			}

			@Override
			public void onError() {

			}
		});
	}
	/**
	 * A new adapter is built over GlobalValue.arrSchedule on every load. Callbacks that arrive
	 * after the fragment has left its activity are dropped here.
	 */
	private void setDataForListView() {
		if (getActivity() == null) {
			return;
		}
		mMatchsAdapter = new ScheduleMatchsAdapter(getActivity(), GlobalValue.arrSchedule);
		mLvMatchs.setAdapter(mMatchsAdapter);
	}


	AdapterView.OnItemClickListener onListItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			// List positions index arrSchedule directly because the adapter was built from that
			// same list. The match is stored on both detail activities before either is started.
			mMatchObj = GlobalValue.arrSchedule.get(position);
			MatchDetailActivity.currentMatch = mMatchObj;
			MatchDetailNotPlayedActivity.matchObj = mMatchObj;
			// A non-negative difference opens MatchDetailActivity; a negative one opens
			// MatchDetailNotPlayedActivity.
			if (checkMatchTime() >= 0) {
				startActivity(new Intent(getActivity(), MatchDetailActivity.class));
			}else {
				startActivity(new Intent(getActivity(), MatchDetailNotPlayedActivity.class));
			}
		}
	};
	// Difference in minutes between the current time and the selected match's time
	public static long checkMatchTime(){
		// mMatchObj must already be set, as the list click does, and its time must have the same
		// "yyyy-MM-dd HH:mm" shape as the formatted current time.
		Calendar cal = Calendar.getInstance();
		String strCurrentTime = DateTimeUtility.formatDate(cal.getTime(), "yyyy-MM-dd HH:mm");
		String strMatchTime =  mMatchObj.getmTime();
		// Each string is split at its first space into a date part split on "-" and a time part
		// split on ":"; a time of 15:30 yields hour 15 and minute 30.
		String[] arrCurrentDate = strCurrentTime.substring(0, strCurrentTime.indexOf(" ")).trim().split("-");
		String[] arrCurrentTime = strCurrentTime.substring(strCurrentTime.indexOf(" ")).trim().split(":");
		String[] arrMatchDate = strMatchTime.substring(0,strMatchTime.indexOf(" ")).trim().split("-");
		String[] arrMatchTime = strMatchTime.substring(strMatchTime.indexOf(" ")).trim().split(":");
		// The int Date constructor counts years from 1900 and months from 0, so month "08" becomes
		// 7.
		int currentYear = Integer.valueOf(arrCurrentDate[0]) - 1900;
		int currentMonth = Integer.valueOf(arrCurrentDate[1]) - 1;
		int currentDate = Integer.valueOf(arrCurrentDate[2]);
		int currentHour = Integer.valueOf(arrCurrentTime[0]);
		int currentMinute = Integer.valueOf(arrCurrentTime[1]);
		int matchYear = Integer.valueOf(arrMatchDate[0]) - 1900;
		int matchMonth = Integer.valueOf(arrMatchDate[1]) - 1;
		int matchDate = Integer.valueOf(arrMatchDate[2]);
		int matchHour = Integer.valueOf(arrMatchTime[0]);
		int matchMinute = Integer.valueOf(arrMatchTime[1]);
		// Both dates are rebuilt from whole minutes, so the current seconds are dropped and a
		// match starting this minute gives a difference of zero.
		Date currentTime = new Date(currentYear, currentMonth, currentDate, currentHour, currentMinute);
		Date matchTime = new Date(matchYear, matchMonth, matchDate, matchHour, matchMinute);
		return DateTimeUtility.getDateDiff(currentTime, matchTime, TimeUnit.MINUTES);
	}
}
