/*
 * Shows the home and away lineups of the match held in MatchDetailActivity.currentMatch. When the
 * view is created it labels both clubs by matching their ids against GlobalValue.arrRankClubs. It
 * then loads lineup JSON from ModelManager when the network is available, or otherwise from a
 * cached API response in the database. Both paths parse with ParserUtils, split the players by
 * club id into home and away lists, and hand those lists to LineUpFirstTeamAdapter. The refresh
 * menu action repeats the same load.
 */
package com.welranex.ciyaro.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welranex.ciyaro.R;
import com.welranex.ciyaro.activities.MatchDetailActivity;
import com.welranex.ciyaro.adapters.LineUpFirstTeamAdapter;
import com.welranex.ciyaro.configs.GlobalValue;
import com.welranex.ciyaro.database.DatabaseUtility;
import com.welranex.ciyaro.json.utils.ParserUtils;
import com.welranex.ciyaro.modelmanager.ModelManager;
import com.welranex.ciyaro.modelmanager.ModelManagerListener;
import com.welranex.ciyaro.network.NetworkUtility;
import com.welranex.ciyaro.objects.APIObj;
import com.welranex.ciyaro.objects.LineUpObj;
import com.welranex.ciyaro.objects.MatchObj;

import java.util.ArrayList;

public class LineupsFragment extends Fragment {

	/**
	 * Root view, which must be inflated before initControls looks up its children.
	 */
	private View					view;
	private ListView				mLvFirstTeam;
	private LineUpFirstTeamAdapter	mFirstTeamAdapter;
	private TextView				mLblHomeName, mLblAwayName, mLblNoData;
	private MatchObj				mMatchObj;
	/**
	 * Static, so the last parsed lineup is shared by every instance of this fragment, whichever
	 * path filled it.
	 */
	private static ArrayList<LineUpObj>	mArrLineup;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The match is read once here, so currentMatch must already be set when the fragment is
		// created; initControls and both loaders depend on it.
		mMatchObj = MatchDetailActivity.currentMatch;
		// Without this call, onCreateOptionsMenu is never invoked and the refresh action would not
		// appear.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.fragment_lineups, container, false);
		// initControls must run before initData, because both loaders write into mLvFirstTeam and
		// mLblNoData.
		initControls();
		initData();
		return view;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first removes items added by the activity or other fragments, so only the
		// refresh menu is shown.
		menu.clear();
		inflater.inflate(R.menu.menu_refresh, menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_refresh) {
			// Rebuilds the lists and the adapter from scratch, using whichever source initData
			// picks.
			initData();
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void initControls(){
		mLvFirstTeam = (ListView) view.findViewById(R.id.lv_firstteam);
		mLblHomeName = (TextView) view.findViewById(R.id.lbl_lineup_homename);
		mLblAwayName = (TextView) view.findViewById(R.id.lbl_lineup_awayname);
		mLblNoData = (TextView) view.findViewById(R.id.lbl_lineup_no);
		
		mLblAwayName.setSelected(true);
		mLblHomeName.setSelected(true);

		// Takes the first club whose id equals the home id; if none matches, the label keeps its
		// layout text.
		for (int i = 0; i < GlobalValue.arrRankClubs.size(); i++) {
			if (mMatchObj.getmHome().equals(GlobalValue.arrRankClubs.get(i).getmId())) {
				mLblHomeName.setText(GlobalValue.arrRankClubs.get(i).getmNameClubs());
				break;
			}
		}

		for (int i = 0; i < GlobalValue.arrRankClubs.size(); i++) {
			if (mMatchObj.getmAway().equals(GlobalValue.arrRankClubs.get(i).getmId())) {
				mLblAwayName.setText(GlobalValue.arrRankClubs.get(i).getmNameClubs());
				break;
			}
		}
	}
	
	/**
	 * The source is chosen by connectivity alone; offline, the last response stored for this match
	 * is shown.
	 */
	private void initData(){
		if (NetworkUtility.getInstance(getActivity()).isNetworkAvailable()) {
			getLineUpsFromAPI();
		} else {
			getLineUpsFromDB();
		}
	}
	
	private void getLineUpsFromDB(){
		ArrayList<LineUpObj> arrHome = new ArrayList<LineUpObj>();
		ArrayList<LineUpObj> arrAway = new ArrayList<LineUpObj>();
		// The cache lookup key is the one ModelManager stores the response under: API_URL +
		// "showLineup" with the match id appended directly, e.g. match id 12 gives ".../showLineup12".
		APIObj apiInfos = DatabaseUtility.getResuftFromApi(getActivity(),ModelManager.API_URL + "showLineup"+mMatchObj.getmMatchId());
		Log.e("apiinfo", "apiinfoaaa "+apiInfos);
		if(apiInfos != null){
			String json = apiInfos.getmResult();
			mArrLineup = ParserUtils.parserLineUps(json);
			// Players whose club id matches neither side are dropped. For example, with home id 3
			// and away id 7, a player with club id 5 lands in neither list.
			for (int i = 0; i < mArrLineup.size(); i++) {
				if (mArrLineup.get(i).getmClubId().equals(mMatchObj.getmHome())) {
					arrHome.add(mArrLineup.get(i));
				} else if (mArrLineup.get(i).getmClubId().equals(mMatchObj.getmAway())) {
					arrAway.add(mArrLineup.get(i));
				}
			}
			
			mFirstTeamAdapter = new LineUpFirstTeamAdapter(getActivity(), arrHome, arrAway);
			mLvFirstTeam.setAdapter(mFirstTeamAdapter);	
		}
		// Shows the no-data label when there is no cached row or the parse gave no players; with
		// no cached row, the previous adapter is left in place.
		if (apiInfos != null && mArrLineup != null && mArrLineup.size() > 0) {
			mLblNoData.setVisibility(View.GONE);
		} else {
			mLblNoData.setVisibility(View.VISIBLE);
		}
	}
	
	private void getLineUpsFromAPI(){
		// The lists are created fresh on each call, so repeated refreshes do not accumulate
		// players.
		final ArrayList<LineUpObj> arrHome = new ArrayList<LineUpObj>();
		final ArrayList<LineUpObj> arrAway = new ArrayList<LineUpObj>();
		ModelManager.getLineUpsByMatch(getActivity(), mMatchObj.getmMatchId(), true, new ModelManagerListener() {

			@Override
			public void onSuccess(Object object) {
				String json = (String) object;
				mArrLineup = ParserUtils.parserLineUps(json);
				for (int i = 0; i < mArrLineup.size(); i++) {
					if (mArrLineup.get(i).getmClubId().equals(mMatchObj.getmHome())) {
						arrHome.add(mArrLineup.get(i));
					} else if (mArrLineup.get(i).getmClubId().equals(mMatchObj.getmAway())) {
						arrAway.add(mArrLineup.get(i));
					}
				}

				mFirstTeamAdapter = new LineUpFirstTeamAdapter(getActivity(), arrHome, arrAway);
				mLvFirstTeam.setAdapter(mFirstTeamAdapter);
				
				if (mArrLineup.size() > 0) {
					mLblNoData.setVisibility(View.GONE);
				} else {
					mLblNoData.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onError() {
			}
		});
	}
}
