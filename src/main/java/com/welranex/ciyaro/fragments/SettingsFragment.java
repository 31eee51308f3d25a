/*
 * Builds the settings screen: auto-refresh with a minute slider, match notifications, a dialog for
 * picking favourite clubs, and buttons for an about screen and a store search. Every control reads
 * its starting state from the shared GlobalValue.prefs and writes each change back to it. The
 * favourites dialog is built once per created view from GlobalValue.arrRankClubs and
 * GlobalValue.leagueId. It keeps the ticked club ids in arrFav and, when it is dismissed, saves
 * them as a comma-joined string under the current league's key. Both the notification checkbox and
 * that dismissal go through getNotificationOrNot, which sends the league's saved list to
 * ModelManager.registerNotification.
 */
package com.welranex.ciyaro.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.welranex.ciyaro.R;
import com.welranex.ciyaro.activities.AboutUsActivity;
import com.welranex.ciyaro.configs.FruitySharedPreferences;
import com.welranex.ciyaro.configs.GlobalValue;
import com.welranex.ciyaro.configs.UIConfigs;
import com.welranex.ciyaro.modelmanager.ModelManager;

import java.util.ArrayList;

/**
 * Each league has its own favourites key and first-open flag, so every league-dependent step below
 * repeats the same five-way branch on GlobalValue.leagueId; an id outside these five skips every
 * branch.
 */
public class SettingsFragment extends Fragment {

	/**
	 * These ids are compared as strings against GlobalValue.leagueId.
	 */
	private static final String LEAGUE_BUNDESLIGA = "2";
	private static final String LEAGUE_SERIE_A = "3";
	private static final String LEAGUE_LIGUE_1 = "4";
	private static final String LEAGUE_LALIGA = "5";
	private static final String LEAGUE_EPL = "1";
	
	private View view;
	private SeekBar mSkbar;
	private CheckBox mChkAutoRefresh, mChkGetNotification;
	private TextView mLblChooseFav;
	private Button mBtnMoreApps, mBtnAboutUs;

	/**
	 * The dialog is rebuilt on every onCreateView, so it always reflects the league that was
	 * current when the view was created.
	 */
	private Dialog dialogFav;
	
	/**
	 * Static, so it is shared by every instance of the fragment; it is rebuilt from empty on each
	 * dismissal of the dialog.
	 */
	static String strFav = "";
	/*
	 * arrFav -> luu cac id cua cac doi bong duoc chon trong dialog
	 */
	private ArrayList<String> arrFav;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Fragment calls onCreate before onCreateView, so the shared preferences wrapper exists by
		// the time initControls reads from it.
		super.onCreate(savedInstanceState);
		
		if (GlobalValue.prefs == null) {
			GlobalValue.prefs = new FruitySharedPreferences(getActivity());
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.fragment_settings, container, false);
		// The click listener on mLblChooseFav uses dialogFav, which is only assigned by
		// createDialog below; clicks cannot arrive before this method returns, so the order is
		// harmless.
		initControls();
		
		/*
		 * Khởi tạo dialog bên trong method createDialog
		 * Đay là dialog dùng lưu lại các đội bóng yêu thích (favourite)
		 */
		createDialog();
		
		return view;
	}
	
	private void initControls() {
		mSkbar  				= (SeekBar) 	view.findViewById(R.id.skbar_minute_refresh) ;
		mChkAutoRefresh         = (CheckBox) 	view.findViewById(R.id.chk_auto_refresh) ;
		mChkGetNotification     = (CheckBox) 	view.findViewById(R.id.chk_getNotification) ;
		mLblChooseFav 			= (TextView) 	view.findViewById(R.id.lbl_fav_teams);
		mBtnMoreApps            = (Button) 		view.findViewById(R.id.btn_more_apps);
		mBtnAboutUs             = (Button) 		view.findViewById(R.id.btn_about_us);
		
		
		mChkAutoRefresh	.setChecked(GlobalValue.prefs.getBooleanValue(UIConfigs.KEY_UI_AUTO_REFRESH));
		// The slider is zero-based and the stored value is in minutes, so one is subtracted here
		// and added back on every save. For example, a stored 5 puts the slider at 4.
		mSkbar.setProgress(GlobalValue.prefs.getIntValue(UIConfigs.KEY_UI_PROGRESS_VALUE)-1);
		
		// The saved notification state is restored, also in a new process
		mChkGetNotification.setChecked(GlobalValue.prefs.getBooleanValue(UIConfigs.KEY_UI_GET_NOTIFICATION)) ;
		
		// With auto-refresh on, the label is restored from the saved text, which already holds the
		// minute count; otherwise the plain string resource is shown.
		if (GlobalValue.prefs.getBooleanValue(UIConfigs.KEY_UI_AUTO_REFRESH)) {
			mSkbar.setVisibility(View.VISIBLE);
			mChkAutoRefresh.setText(GlobalValue.prefs.getStringValue(UIConfigs.KEY_UI_TEXT_MINUTE_REFRESH));
		} else {
			mChkAutoRefresh.setText(getActivity().getResources().getString(R.string.text_auto_refresh));
		}
		
		mChkAutoRefresh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mSkbar.setVisibility(View.VISIBLE);
					// The label is rebuilt from the slider's current position and saved, so the
					// next onCreateView can restore it without recomputing it. For example,
					// progress 9 gives "... after 10 minutes".
					mChkAutoRefresh.setText(getActivity().getResources().getString(R.string.text_auto_refresh) + " after " + (mSkbar.getProgress() + 1) + " minutes");
					GlobalValue.prefs.putStringValue(UIConfigs.KEY_UI_TEXT_MINUTE_REFRESH, mChkAutoRefresh.getText().toString());
				} else {
					// Turning auto-refresh off resets only the visible label; the saved minute
					// text stays as it was and is shown again the next time auto-refresh is
					// restored as on.
					mSkbar.setVisibility(View.GONE);
					mChkAutoRefresh.setText(getActivity().getResources().getString(R.string.text_auto_refresh));
				}
				
				GlobalValue.prefs.putBooleanValue(UIConfigs.KEY_UI_AUTO_REFRESH, isChecked);
				// The minute value is saved on both branches, so switching auto-refresh off still
				// keeps the slider position.
				GlobalValue.prefs.putIntValue(UIConfigs.KEY_UI_PROGRESS_VALUE, mSkbar.getProgress()+1);
			}
		});
		
		
		mSkbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Saving happens only when the drag ends rather than on every step. The label text
				// saved here was already updated by onProgressChanged during the drag.
				GlobalValue.prefs.putIntValue(UIConfigs.KEY_UI_PROGRESS_VALUE, seekBar.getProgress() + 1);
				GlobalValue.prefs.putStringValue(UIConfigs.KEY_UI_TEXT_MINUTE_REFRESH, mChkAutoRefresh.getText().toString());
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The label is updated only while the slider is visible, that is, only while
				// auto-refresh is on.
				if (seekBar.getVisibility() == View.VISIBLE) {
					mChkAutoRefresh.setText(getActivity().getResources().getString(R.string.text_auto_refresh) + " after " + (progress+1) + " minutes");
				}
			}
		});
		
		
		mChkGetNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The checkbox state is saved first, then the favourites label is shown or hidden,
				// and then the server flag "1" or "0" is sent together with the league's saved
				// favourites.
				GlobalValue.prefs.putBooleanValue(UIConfigs.KEY_UI_GET_NOTIFICATION, isChecked);
				String getNotification ="";
				if (isChecked) {
					getNotification = "1";
					mLblChooseFav.setVisibility(View.VISIBLE);
				}else{
					getNotification = "0";
					mLblChooseFav.setVisibility(View.GONE);
				}
				
				getNotificationOrNot(getNotification);
			}
		});
		
		
		mLblChooseFav.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//Neu la lan dau tien dialog xuat hien thi hien thi tat ca danh sach cac doi bong
				//Neu khong phai lan dau tien thi hien thi cac doi bong con list
				
				dialogFav.show();
				
				//Toi day lan dau tien (first) dialog xuat hien se false
				//Sau khi user click tren dialog va dong dialog lai
				
				if (GlobalValue.leagueId.equals(LEAGUE_EPL)) {// EPL
					GlobalValue.prefs.putBooleanValue(UIConfigs.KEY_UI_FIRST_OPEN_DIALOG_EPL, true);
				}else if (GlobalValue.leagueId.equals(LEAGUE_BUNDESLIGA)) {
					GlobalValue.prefs.putBooleanValue(UIConfigs.KEY_UI_FIRST_OPEN_DIALOG_BUNDESLIGA, true);
				}else if (GlobalValue.leagueId.equals(LEAGUE_LALIGA)) {
					GlobalValue.prefs.putBooleanValue(UIConfigs.KEY_UI_FIRST_OPEN_DIALOG_LALIGA, true);
				}else if (GlobalValue.leagueId.equals(LEAGUE_LIGUE_1)) {
					GlobalValue.prefs.putBooleanValue(UIConfigs.KEY_UI_FIRST_OPEN_DIALOG_LIGUE_1, true);
				}else if (GlobalValue.leagueId.equals(LEAGUE_SERIE_A)) {// Serie A
					GlobalValue.prefs.putBooleanValue(UIConfigs.KEY_UI_FIRST_OPEN_DIALOG_SERIE_A, true);
				}
				
			}
		});
		
		mBtnAboutUs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), AboutUsActivity.class));
				// Android applies the transition only when it is called right after startActivity.
				getActivity().overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
			}
		});
		
		mBtnMoreApps.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String publisherName="Zynga";
		        Uri uri = Uri.parse("market://search?q=pub:"+publisherName);
		        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		        // On a device with no app that handles the market: scheme, startActivity throws
		        // ActivityNotFoundException, and a toast is shown instead.
		        try {
		        	getActivity().startActivity(myAppLinkToMarket);
		        }catch (ActivityNotFoundException e) {
		            Toast.makeText(getActivity(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
		        }
			}
		});
	}// End initControls()
	
	
	/**
	 * Builds the favourites dialog, with one checkbox row per club in GlobalValue.arrRankClubs,
	 * and resets arrFav to match the ticked boxes. It must run after GlobalValue.arrRankClubs and
	 * GlobalValue.leagueId are set, since it reads both.
	 */
	private void createDialog() {
		
		arrFav = new ArrayList<String>();
		
		dialogFav = new Dialog(getActivity());
		dialogFav.setContentView(R.layout.dialog_favourite_teams);
		dialogFav.setTitle("Favourites");
		
		final CheckBox chkAll = (CheckBox) dialogFav.findViewById(R.id.chk_all);
		final ArrayList<CheckBox> arrchk = new ArrayList<CheckBox>();
		
		
		
		LinearLayout llFav = (LinearLayout) dialogFav.findViewById(R.id.ll_fav_teams);
		
		// This listener is attached before setChecked is called in the loop below, so programmatic
		// ticks also add ids to arrFav. Reaching the club count ticks the "all" box. Unticking any
		// club removes its id, which removes the first equal string, and clears the "all" box.
		CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						/*them vao arrfav*/
						
						arrFav.add(buttonView.getId()+"");
						
						if (arrFav.size()==GlobalValue.arrRankClubs.size()) {
							chkAll	.setChecked(true);
						}
						
					} else {
						/*remove vao arrFav*/
						arrFav.remove(buttonView.getId()+"");
						chkAll.setChecked(false);
					}
					Log.e("size",arrFav.size()+"");
			}
		};
		
		
		ArrayList<String> arr = new ArrayList<String>();
		String[] arrSplit = {};
		
		// The stored string ends with a comma, and Java's split drops trailing empty strings. For
		// example, "3,7," gives ["3","7"]. An empty stored string gives one empty element.
		if (GlobalValue.leagueId.equals(LEAGUE_EPL)){
			arrSplit = GlobalValue.prefs.getStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_EPL).split(",");
		}else if (GlobalValue.leagueId.equals(LEAGUE_BUNDESLIGA)){
			arrSplit = GlobalValue.prefs.getStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_BUNDESLIGA).split(",");
		}else if (GlobalValue.leagueId.equals(LEAGUE_LALIGA)){
			arrSplit = GlobalValue.prefs.getStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_LALIGA).split(",");
		}else if (GlobalValue.leagueId.equals(LEAGUE_LIGUE_1)){
			arrSplit = GlobalValue.prefs.getStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_LIGUE_1).split(",");
		}else if (GlobalValue.leagueId.equals(LEAGUE_SERIE_A)){
			arrSplit = GlobalValue.prefs.getStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_SERIE_A).split(",");
		}
		
		for (int j = 0; j < arrSplit.length; j++) {
			arr.add(arrSplit[j]);
		}
		
		// The "all" box starts ticked only when the saved list has as many entries as there are
		// clubs. Its own listener is attached later, so setting it here does not cascade to the
		// club boxes.
		if (arr.size()==GlobalValue.arrRankClubs.size()) {
			chkAll.setChecked(true);
		}else {
			chkAll.setChecked(false);
		}
		
		for(int i =0; i<GlobalValue.arrRankClubs.size(); i++) {
			
			TableRow row = new TableRow(getActivity());
			// Rows are numbered by their position in the list, while each checkbox takes the
			// club's own id. Integer.valueOf throws NumberFormatException if a club id is not
			// numeric.
			row.setId(i);
			row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			
			CheckBox chkFav = new CheckBox(getActivity()); 
			chkFav.setOnCheckedChangeListener(changeListener);
			chkFav.setId(Integer.valueOf(GlobalValue.arrRankClubs.get(i).getmId()));
			chkFav.setText(GlobalValue.arrRankClubs.get(i).getmNameClubs());
			
			
			if (GlobalValue.leagueId.equals(LEAGUE_EPL)) {
				// Until the first-open flag is set for this league, every club starts ticked. Each
				// setChecked(true) fires changeListener, so arrFav ends up holding every id.
				if (!GlobalValue.prefs.getBooleanValue(UIConfigs.KEY_UI_FIRST_OPEN_DIALOG_EPL)) {
					chkFav.setChecked(true);	
				}else{
					if(arr.contains(chkFav.getId()+"")){
						chkFav.setChecked(true);
					}else {
						chkFav.setChecked(false);
					}
					// The setChecked(true) just above has already added the id through
					// changeListener. The contains check stops a second copy from being added, so
					// arrFav stays free of duplicates.
					if (chkFav.isChecked() && !arrFav.contains(chkFav.getId()+"")) {
						arrFav.add(chkFav.getId()+"");
					}
				}
				
			}else if (GlobalValue.leagueId.equals(LEAGUE_BUNDESLIGA)) {
				if (!GlobalValue.prefs.getBooleanValue(UIConfigs.KEY_UI_FIRST_OPEN_DIALOG_BUNDESLIGA)) {
					chkFav.setChecked(true);	
				}else{
					if(arr.contains(chkFav.getId()+"")){
						chkFav.setChecked(true);
					}else {
						chkFav.setChecked(false);
					}
					if (chkFav.isChecked() && !arrFav.contains(chkFav.getId()+"")) {
						arrFav.add(chkFav.getId()+"");
					}
				}
			}else if (GlobalValue.leagueId.equals(LEAGUE_LALIGA)) {	
				if (!GlobalValue.prefs.getBooleanValue(UIConfigs.KEY_UI_FIRST_OPEN_DIALOG_LALIGA)) {
					chkFav.setChecked(true);	
				}else{
					if(arr.contains(chkFav.getId()+"")){
						chkFav.setChecked(true);
					}else {
						chkFav.setChecked(false);
					}
					if (chkFav.isChecked() && !arrFav.contains(chkFav.getId()+"")) {
						arrFav.add(chkFav.getId()+"");
					}
				}
			}else if (GlobalValue.leagueId.equals(LEAGUE_LIGUE_1)) {
				if (!GlobalValue.prefs.getBooleanValue(UIConfigs.KEY_UI_FIRST_OPEN_DIALOG_LIGUE_1)) {
					chkFav.setChecked(true);	
				}else{
					if(arr.contains(chkFav.getId()+"")){
						chkFav.setChecked(true);
					}else {
						chkFav.setChecked(false);
					}
					if (chkFav.isChecked() && !arrFav.contains(chkFav.getId()+"")) {
						arrFav.add(chkFav.getId()+"");
					}
				}
			}else if (GlobalValue.leagueId.equals(LEAGUE_SERIE_A)) {
				if (!GlobalValue.prefs.getBooleanValue(UIConfigs.KEY_UI_FIRST_OPEN_DIALOG_SERIE_A)) {
					chkFav.setChecked(true);	
				}else{
					if(arr.contains(chkFav.getId()+"")){
						chkFav.setChecked(true);
					}else {
						chkFav.setChecked(false);
					}
					if (chkFav.isChecked() && !arrFav.contains(chkFav.getId()+"")) {
						arrFav.add(chkFav.getId()+"");
					}
				}
			}
			row.addView(chkFav);
			llFav.addView(row);
			arrchk.add(chkFav);
		}// end for
		
		
		// OK only dismisses the dialog; saving happens in the dismiss listener, so closing the
		// dialog any other way saves in the same way.
		Button btnOk = (Button) dialogFav.findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialogFav.dismiss();
				
			}
		});
		
		chkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only ticking the box acts on the clubs: each unticked club is ticked, and
				// changeListener adds its id. Unticking "all" leaves the club boxes as they are.
				if (isChecked) {
					for (int i = 0; i < arrchk.size(); i++) {
						if (!arrchk.get(i).isChecked()) {
							arrchk.get(i).setChecked(true);
						}
					}
					
				}
			}
		});
		
		dialogFav.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				// The ids are joined with a trailing comma after each one. For example, ["3","7"]
				// gives "3,7,". This is the format that createDialog splits back.
				strFav = "";
				for (int i = 0; i < arrFav.size(); i++) {
					strFav += arrFav.get(i) + ",";
				}
				
				
				if (GlobalValue.leagueId.equals(LEAGUE_EPL)) {
					GlobalValue.prefs.putStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_EPL, strFav);
				}else if (GlobalValue.leagueId.equals(LEAGUE_BUNDESLIGA)) {
					GlobalValue.prefs.putStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_BUNDESLIGA, strFav);
				}else if (GlobalValue.leagueId.equals(LEAGUE_LALIGA)) {
					GlobalValue.prefs.putStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_LALIGA, strFav);
				}else if (GlobalValue.leagueId.equals(LEAGUE_LIGUE_1)) {
					GlobalValue.prefs.putStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_LIGUE_1, strFav);
				}else if (GlobalValue.leagueId.equals(LEAGUE_SERIE_A)) {
					GlobalValue.prefs.putStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_SERIE_A, strFav);
				}
				
				// This always passes "1". It runs after the list is saved because
				// getNotificationOrNot reads the favourites back from the preferences.
				getNotificationOrNot("1");
			}
		});
	}
	
	
	
	/**
	 * Sends the flag together with the current league's saved favourites string to
	 * ModelManager.registerNotification. For a league id outside the five constants, nothing is
	 * sent.
	 */
	private void getNotificationOrNot(String notify) {
		if (GlobalValue.leagueId.equals(LEAGUE_EPL)){
			ModelManager.registerNotification(getActivity(), notify, GlobalValue.prefs.getStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_EPL));
		}else if (GlobalValue.leagueId.equals(LEAGUE_BUNDESLIGA)){
			ModelManager.registerNotification(getActivity(), notify, GlobalValue.prefs.getStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_BUNDESLIGA));
		}else if (GlobalValue.leagueId.equals(LEAGUE_LALIGA)){	
			ModelManager.registerNotification(getActivity(), notify, GlobalValue.prefs.getStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_LALIGA));
		}else if (GlobalValue.leagueId.equals(LEAGUE_LIGUE_1)){
			ModelManager.registerNotification(getActivity(), notify, GlobalValue.prefs.getStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_LIGUE_1));
		}else if (GlobalValue.leagueId.equals(LEAGUE_SERIE_A)){ // Serie A
			ModelManager.registerNotification(getActivity(), notify, GlobalValue.prefs.getStringValue(UIConfigs.KEY_UI_FAVOURITE_TEAMS_SERIE_A));
		}
	}
	



}
