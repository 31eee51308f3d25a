/*
 * Shows a static about screen: onCreate only inflates activity_about_us and keeps no state or
 * listeners.
 */
package com.welranex.ciyaro.activities;

import android.app.Activity;
import android.os.Bundle;

import com.welranex.ciyaro.R;

public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
	}
}
