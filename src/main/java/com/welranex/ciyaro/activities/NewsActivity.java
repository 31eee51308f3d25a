/*
 * Loads the web page named by the "link" intent extra into a WebView, and on every resume either
 * adds banner ads when Google Play services are available or shows the Play services error dialog
 * with request code 1.
 */
package com.welranex.ciyaro.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.welranex.ciyaro.R;

public class NewsActivity extends Activity {

	private WebView mWvNews;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		initUI();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(NewsActivity.this) == ConnectionResult.SUCCESS) {
			MainActivity.initBannerAdsOnActivity(this, R.id.ll_admob);
		} else {
			GooglePlayServicesUtil.getErrorDialog(
					GooglePlayServicesUtil
							.isGooglePlayServicesAvailable(NewsActivity.this),
					NewsActivity.this, 1).show();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String link = bundle.getString("link");
			mWvNews.getSettings().setJavaScriptEnabled(true);
			mWvNews.setWebViewClient(new WebViewClient());
			mWvNews.loadUrl(link);
		}
	}

	private void initUI() {
		mWvNews = (WebView) findViewById(R.id.wv_news);
	}
}
