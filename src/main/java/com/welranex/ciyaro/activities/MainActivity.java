/*
 * Hosts the two top-level screens in a single container. Each bottom button builds a fresh
 * fragment and replaces whatever fl_container holds, so switching tabs does not keep the old tab's
 * view state. Before any fragment is shown, onCreate makes sure the shared preferences holder
 * exists. A static helper lets other activities put a banner ad into one of their own layouts.
 */
package com.welranex.ciyaro.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.welranex.ciyaro.R;
import com.welranex.ciyaro.configs.ConstantKeyAds;
import com.welranex.ciyaro.configs.FruitySharedPreferences;
import com.welranex.ciyaro.configs.GlobalValue;
import com.welranex.ciyaro.configs.UIConfigs;
import com.welranex.ciyaro.fragments.ScheduleFragment;
import com.welranex.ciyaro.fragments.SettingsFragment;

/**
 * Launcher screen: a fragment container and a bottom menu switching between the schedule and the
 * settings.
 */
public class MainActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Created only on the first screen of the process and reused after that, because code
		// reached from here reads GlobalValue.prefs without creating it.
		if (GlobalValue.prefs == null) {
			GlobalValue.prefs = new FruitySharedPreferences(this);
		}
		findViewById(R.id.btn_schedule).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showFragment(new ScheduleFragment(), UIConfigs.TAG_SCHEDULE);
			}
		});
		findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showFragment(new SettingsFragment(), UIConfigs.TAG_SETTINGS);
			}
		});
		// On recreation, for example after rotation, the fragment manager restores the previous
		// fragment itself. Replacing it here would reset the screen to the schedule.
		if (savedInstanceState == null) {
			showFragment(new ScheduleFragment(), UIConfigs.TAG_SCHEDULE);
		}
	}

	private void showFragment(Fragment fragment, String tag) {
		// The tag lets the fragment be found again through the manager. The commit is
		// asynchronous, so the new fragment is attached after this method returns.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment, tag).commit();
	}

	/**
	 * Adds a banner to the LinearLayout layoutId of activity and loads it.
	 */
	public static void initBannerAdsOnActivity(Activity activity, int layoutId) {
		// The view with id layoutId must be a LinearLayout in activity's current content view,
		// otherwise the cast or findViewById fails. The ad unit id comes from ConstantKeyAds.
		AdView adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(ConstantKeyAds.ADMOD_KEY);
		((LinearLayout) activity.findViewById(layoutId)).addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
