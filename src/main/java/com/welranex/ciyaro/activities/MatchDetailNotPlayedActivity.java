/*
 * Shows a match that has not been played yet, taken from the static matchObj, and lets the user
 * set reminders for 15, 30 or 60 minutes before kickoff or at kickoff. onCreate parses the match
 * time, fills team names and logos from GlobalValue.arrRankClubs, and shows a label for each
 * reminder already stored. The alarm icon opens a dialog that vibrates, starts a looping alarm
 * sound and restores each checkbox from its stored flag. Ticking a box runs checkAlarm, which
 * stores the flag in FruitySharedPreferences and schedules an AlarmManager broadcast through
 * setAlarm. The dialog's dismiss listener, checkAlarm and onDestroy share mMediaPlayer, and the
 * first of them to find mCheckMedia true releases it.
 */
package com.welranex.ciyaro.activities;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welranex.ciyaro.R;
import com.welranex.ciyaro.configs.FruitySharedPreferences;
import com.welranex.ciyaro.configs.GlobalValue;
import com.welranex.ciyaro.fragments.ScheduleFragment;
import com.welranex.ciyaro.image.utils.ImageLoader;
import com.welranex.ciyaro.objects.MatchObj;
import com.welranex.ciyaro.services.AlarmMatchService;
import com.welranex.ciyaro.utilities.DateTimeUtility;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MatchDetailNotPlayedActivity extends ActionBarActivity {
	/**
	 * Must be assigned before this activity starts, since onCreate reads it at once; its match id
	 * must parse as an int, because every reminder flag is compared with Integer.valueOf of that
	 * id.
	 */
	public static MatchObj matchObj;
	/**
	 * Kickoff built by initControls in the device's default time zone, used for the date and time
	 * labels and the dialog title.
	 */
	private Date mMatchDate;
	/**
	 * Holds one int per reminder under the key of its type name plus match id; for id "42", key
	 * "check1542" holds 42 while that reminder is set and 0 after it is cleared.
	 */
	private FruitySharedPreferences checkReminder;

	private ImageLoader mImgLoader;
	private ImageView mBtnAlarm;
	private ImageView mLogoHome;
	private ImageView mLogoAway;
	private TextView mLblAway;
	private TextView mLblHome;
	private TextView mLblScores;
	private TextView mLblStatidum;
	// reminder
	private TextView mLblReminder15;
	private TextView mLblReminder30;
	private TextView mLblReminder60;
	private TextView mLblReminderOntime;

	private TextView mLblDate;
	private TextView mLblTime;

	private MediaPlayer mMediaPlayer;
	/**
	 * True while mMediaPlayer still has to be stopped and released; each release path checks it
	 * and then sets it false, so the player is released once.
	 */
	private boolean mCheckMedia = true;
	/**
	 * Seconds from now to the reminder last computed in checkAlarm; it stays null until one is
	 * computed, so the log line can print "null".
	 */
	private Long mSecondsToReminder;
	private static final String TAG = "TimeLineNotStarted";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_not_played);
		checkReminder = new FruitySharedPreferences(this);
		mImgLoader = new ImageLoader(this);
		initControls();
		initData();
		// Runs after initControls because it sets the visibility of the reminder labels found
		// there.
		showHideReminder();
		getSupportActionBar().setTitle(R.string.app_name);
		MainActivity.initBannerAdsOnActivity(this, R.id.ll_admob);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onDestroy() {
		// a reminder dialog still open when the screen goes never runs its dismiss listener
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
			// Cleared so no later path guarded by mCheckMedia touches the released player.
			mCheckMedia = false;
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu_refresh, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_refresh) {
			// Refresh moves on to MatchDetailActivity and closes this screen only when
			// ScheduleFragment.checkMatchTime() returns zero or more; otherwise the tap changes
			// nothing here.
			if (ScheduleFragment.checkMatchTime() >= 0) {
				startActivity(new Intent(this, MatchDetailActivity.class));
				finish();
			}
		} else if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	private void initControls() {
		mBtnAlarm = (ImageView) findViewById(R.id.img_alarm);
		mLogoHome = (ImageView) findViewById(R.id.img_homeclub_timeline);
		mLogoAway = (ImageView) findViewById(R.id.img_awayclub_timeline);
		mLblAway = (TextView) findViewById(R.id.lbl_name_team2);
		mLblAway.setSelected(true);
		mLblHome = (TextView) findViewById(R.id.lbl_name_team1);
		mLblHome.setSelected(true);
		mLblScores = (TextView) findViewById(R.id.lbl_scores_timeline);
		mLblStatidum = (TextView) findViewById(R.id.lbl_stadium_timeline);
		mLblStatidum.setSelected(true);
		// reminder
		mLblReminder15 = (TextView) findViewById(R.id.lbl_reminder_15);
		mLblReminder30 = (TextView) findViewById(R.id.lbl_reminder_30);
		mLblReminder60 = (TextView) findViewById(R.id.lbl_reminder_60);
		mLblReminderOntime = (TextView) findViewById(R.id.lbl_reminder_ontime);

		mLblDate = (TextView) findViewById(R.id.lbl_date_timeline);
		mLblTime = (TextView) findViewById(R.id.lbl_time_timeline);
		// Splits getmTime() at its first space; the string must contain a space and read like
		// "y-M-d H:m", or substring or Integer.valueOf throws during onCreate. A time part of
		// "19:45" gives hour 19 and minute 45.
		String strDate = matchObj.getmTime()
				.substring(0, matchObj.getmTime().indexOf(" ")).trim();
		String strTime = matchObj.getmTime()
				.substring(matchObj.getmTime().indexOf(" ")).trim();
		String[] arrDate = strDate.split("-");
		String[] arrTime = strTime.split(":");
		// The Date constructor counts years from 1900 and months from 0, hence the offsets; like
		// the SimpleDateFormat parse in checkAlarm, it uses the default time zone.
		int year = Integer.valueOf(arrDate[0]) - 1900;
		int month = Integer.valueOf(arrDate[1]) - 1;
		int day = Integer.valueOf(arrDate[2]);
		int hour = Integer.valueOf(arrTime[0]);
		int minute = Integer.valueOf(arrTime[1]);
		mMatchDate = new Date(year, month, day, hour, minute);

		mBtnAlarm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the raw time string, which checkAlarm parses again for every box ticked.
				showDialogAlarm(matchObj.getmTime(), "");
			}
		});
	}

	private void initData() {
		mLblScores.setText("? - ?");
		// Linear search for the club whose id equals the home id; the first match wins, and if
		// none matches, the name label and logo keep what the layout shows.
		for (int i = 0; i < GlobalValue.arrRankClubs.size(); i++) {
			if (matchObj.getmHome().equals(
					GlobalValue.arrRankClubs.get(i).getmId())) {
				String clubName = GlobalValue.arrRankClubs.get(i)
						.getmNameClubs();
				String url = GlobalValue.arrRankClubs.get(i).getmLogo();
				mLblHome.setText(clubName);
				mImgLoader.DisplayImage(url, mLogoHome);
				break;
			}
		}
		for (int i = 0; i < GlobalValue.arrRankClubs.size(); i++) {
			if (matchObj.getmAway().equals(
					GlobalValue.arrRankClubs.get(i).getmId())) {
				String clubName = GlobalValue.arrRankClubs.get(i)
						.getmNameClubs();
				String url = GlobalValue.arrRankClubs.get(i).getmLogo();
				mLblAway.setText(clubName);
				mImgLoader.DisplayImage(url, mLogoAway);
				break;
			}
		}
		mLblStatidum.setText(matchObj.getmStadium());
		mLblDate.setText(DateTimeUtility.formatDate(mMatchDate, "EEE, MM/dd"));
		mLblTime.setText(DateTimeUtility.formatDate(mMatchDate, "HH:mm"));
	}

	/**
	 * The checkbox listeners are attached only after the boxes are restored from their stored
	 * flags, so the setChecked calls that restore them do not run checkAlarm.
	 */
	private void showDialogAlarm(final String times,
			final String titleReminder) {
		final Dialog dialog = new Dialog(this);
		dialog.setTitle(DateTimeUtility.formatDate(mMatchDate,
				"HH:mm EEE, MMM-dd-yyyy"));
		dialog.setContentView(R.layout.dialog_settings_reminder);
		final Vibrator vibrate = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrator.vibrate takes milliseconds, so the configured value is treated as seconds; 3
		// gives 3000 ms.
		vibrate.vibrate(GlobalValue.vibrateOnReminder * 1000);

		// Replaces the shared player on each dialog opening; the dismiss listener and checkAlarm
		// reach it through the field, not a local.
		mMediaPlayer = new MediaPlayer();
		if (!mMediaPlayer.isPlaying()) {
			try {
				AssetFileDescriptor afd = getAssets().openFd(GlobalValue.alarmFileName);
				mMediaPlayer.setDataSource(afd.getFileDescriptor(),
						afd.getStartOffset(), afd.getLength());
				afd.close();
				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
				mMediaPlayer.setLooping(true);
				mMediaPlayer.prepare();
				mMediaPlayer.setVolume(0, 0);
				mMediaPlayer.start();
				// Set true only after start returns; if a step above throws, the flag keeps
				// whatever value it had before.
				mCheckMedia = true;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		Button btnOk = (Button) dialog.findViewById(R.id.btn_reminder_ok);
		final Button btnCancel = (Button) dialog
				.findViewById(R.id.btn_reminder_cancel);
		final CheckBox chkBefore15 = (CheckBox) dialog.findViewById(R.id.chk_reminder_15);
		final CheckBox chkBefore30 = (CheckBox) dialog.findViewById(R.id.chk_reminder_30);
		final CheckBox chkBefore60 = (CheckBox) dialog.findViewById(R.id.chk_reminder_60);
		final CheckBox chkOnTime = (CheckBox) dialog.findViewById(R.id.chk_reminder_on_time);
		// The cancel button shows when at least one reminder for this match is already stored.
		if (checkReminder.getIntValue("check15" + matchObj.getmMatchId()) == Integer
				.valueOf(matchObj.getmMatchId())) {
			chkBefore15.setChecked(true);
			btnCancel.setVisibility(View.VISIBLE);
		}
		if (checkReminder.getIntValue("check30" + matchObj.getmMatchId()) == Integer
				.valueOf(matchObj.getmMatchId())) {
			chkBefore30.setChecked(true);
			btnCancel.setVisibility(View.VISIBLE);
		}
		if (checkReminder.getIntValue("check60" + matchObj.getmMatchId()) == Integer
				.valueOf(matchObj.getmMatchId())) {
			chkBefore60.setChecked(true);
			btnCancel.setVisibility(View.VISIBLE);
		}
		if (checkReminder.getIntValue("checkOntime" + matchObj.getmMatchId()) == Integer
				.valueOf(matchObj.getmMatchId())) {
			chkOnTime.setChecked(true);
			btnCancel.setVisibility(View.VISIBLE);
		}

		// Each listener passes its own key, minutes before kickoff and toast texts, with its own
		// box first and the other three last, so checkAlarm can tell whether any other box is
		// still ticked.
		chkBefore15
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						checkAlarm(btnCancel, "check15",
								"15 is exist already", times, 15, vibrate,
								"The match will be started after 15 mins",
								chkBefore15, chkBefore30, chkBefore60,
								chkOnTime);
					}
				});

		chkBefore30
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						checkAlarm(btnCancel, "check30",
								"30 is exist already", times, 30, vibrate,
								"The match will be started after 30 mins",
								chkBefore30, chkBefore15, chkBefore60,
								chkOnTime);
					}
				});

		chkBefore60
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						checkAlarm(btnCancel, "check60",
								"60 is exist already", times, 60, vibrate,
								"The match will be started after 60 mins",
								chkBefore60, chkBefore30, chkBefore15,
								chkOnTime);
					}
				});

		chkOnTime
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						checkAlarm(btnCancel, "checkOntime",
								"On time is exist already", times, 0, vibrate,
								"The match is started", chkOnTime, chkBefore30,
								chkBefore60, chkBefore15);
					}
				});

		// Any dismissal, by OK, cancel, back or touching outside, stops the sound and vibration
		// unless checkAlarm already did.
		dialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (mCheckMedia) {
					mMediaPlayer.stop();
					mMediaPlayer.release();
					mMediaPlayer = null;
					vibrate.cancel();

					mCheckMedia = false;
				}
			}
		});

		btnOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Labels are refreshed from the stored flags, which the checkboxes have already
				// written.
				showHideReminder();
			}
		});

		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flags are reset before the labels refresh, so all four reminder labels end
				// hidden.
				cancelAllAlarm(matchObj);
				dialog.dismiss();
				showHideReminder();
			}
		});

		dialog.show();
	}

	/**
	 * Handles one box change. When ticked and not yet stored, it computes the reminder time, and
	 * either rejects it if the time has passed or stores the flag and schedules the alarm. When
	 * unticked, it writes 0 to the flag. chk1 to chk3 only decide whether the cancel button stays
	 * visible.
	 */
	private void checkAlarm(Button cancel, String strValue, String strExist,
			String matchTime, int typeReminder, Vibrator vibrate,
			String strStarted, CheckBox chkChecked, CheckBox chk1,
			CheckBox chk2, CheckBox chk3) {
		if (chkChecked.isChecked()) {
			if (checkReminder.getIntValue(strValue + matchObj.getmMatchId()) == Integer
					.valueOf(matchObj.getmMatchId())) {
				Toast.makeText(MatchDetailNotPlayedActivity.this, strExist,
						Toast.LENGTH_LONG).show();
			} else {
				// reminder fires typeReminder minutes before the match start
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm", Locale.getDefault());
				try {
					Date oldDate = formatter.parse(matchTime);
					// For a 20:00 kickoff and typeReminder 30, this subtracts 1,800,000 ms to give
					// 19:30; at 19:20 mSecondsToReminder is 600, and at 19:31 it is negative, so
					// the reminder is rejected.
					long alarmTime = oldDate.getTime() - (typeReminder * 60 * 1000);
					mSecondsToReminder = (alarmTime - System.currentTimeMillis()) / 1000;
					if (mSecondsToReminder <= 0) {
						Toast.makeText(MatchDetailNotPlayedActivity.this,
								"Elapsed time, you can not reminder",
								Toast.LENGTH_LONG).show();
						// Unticking fires this box's listener again, which re-enters this method
						// through the unticked branch; no flag is stored yet, so only the cancel
						// button may hide.
						chkChecked.setChecked(false);

						if (mCheckMedia) {
							mMediaPlayer.stop();
							mMediaPlayer.release();
							mMediaPlayer = null;
							vibrate.cancel();

							mCheckMedia = false;
						}
					} else {
						cancel.setVisibility(View.VISIBLE);
						// The flag is stored just before the alarm is scheduled, and only when the
						// reminder time is still ahead.
						checkReminder.putIntValue(
								strValue + matchObj.getmMatchId(),
								Integer.valueOf(matchObj.getmMatchId()));
						setAlarm(alarmTime, strStarted,
								matchObj.getmMatchId(), strValue);

						// The first reminder set or rejected in the dialog stops the sound and
						// vibration, so the dismiss listener then does nothing.
						if (mCheckMedia) {
							mMediaPlayer.stop();
							mMediaPlayer.release();
							mMediaPlayer = null;
							vibrate.cancel();

							mCheckMedia = false;
						}
					}
				} catch (ParseException e) {
					// On an unparseable time, nothing is stored or scheduled, and the log below
					// repeats the previous value.
					e.printStackTrace();
				}
				Log.e(TAG, mSecondsToReminder + "");
			}
		} else {
			if (checkReminder.getIntValue(strValue + matchObj.getmMatchId()) == Integer
					.valueOf(matchObj.getmMatchId())) {
				// Writing 0 makes showHideReminder and the next dialog treat this reminder as
				// unset.
				checkReminder.putIntValue(
						strValue + matchObj.getmMatchId(),
						0);
			}
			// The cancel button hides only when none of the other three boxes is ticked.
			if (!chk1.isChecked() && !chk2.isChecked() && !chk3.isChecked()) {
				cancel.setVisibility(View.GONE);
			}
		}
	}

	private void setAlarm(long alarmTime, String title, String matchId,
			String type) {
		// The request code is made from type and match id, so each reminder has its own
		// PendingIntent (intents that differ only in extras count as equal), and setting the same
		// reminder again replaces its earlier alarm instead of adding a second one.
		Intent intent = new Intent(MatchDetailNotPlayedActivity.this,
				AlarmMatchService.class);
		// Extras carry the notification title, the match id and the flag key, such as "check30".
		Bundle bundle = new Bundle();
		bundle.putString("titleReminder", title);
		bundle.putString("matchId", matchId);
		bundle.putString("type", type);
		intent.putExtras(bundle);
		PendingIntent pIntent = PendingIntent.getBroadcast(this,
				(type + matchId).hashCode(), intent, 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP reads alarmTime as wall-clock milliseconds since the epoch, the same base as
		// Date.getTime() in checkAlarm, and wakes the device when it fires.
		alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pIntent);
	}

	/**
	 * Resets all four stored flags for the match to 0, using the same key scheme as checkAlarm.
	 */
	private void cancelAllAlarm(MatchObj match) {
		if (checkReminder.getIntValue("check15" + match.getmMatchId()) == Integer
				.valueOf(match.getmMatchId())) {
			checkReminder.putIntValue("check15" + match.getmMatchId(), 0);
		}
		if (checkReminder.getIntValue("check30" + match.getmMatchId()) == Integer
				.valueOf(match.getmMatchId())) {
			checkReminder.putIntValue("check30" + match.getmMatchId(), 0);
		}
		if (checkReminder.getIntValue("check60" + match.getmMatchId()) == Integer
				.valueOf(match.getmMatchId())) {
			checkReminder.putIntValue("check60" + match.getmMatchId(), 0);
		}
		if (checkReminder.getIntValue("checkOntime" + match.getmMatchId()) == Integer
				.valueOf(match.getmMatchId())) {
			checkReminder.putIntValue("checkOntime" + match.getmMatchId(), 0);
		}
	}

	/**
	 * Shows the label of each reminder whose flag holds the match id and hides the others; it runs
	 * on create and after the dialog's OK or cancel.
	 */
	private void showHideReminder() {
		// reminder
		if (checkReminder.getIntValue("check15" + matchObj.getmMatchId()) == Integer
				.valueOf(matchObj.getmMatchId())) {
			mLblReminder15.setVisibility(View.VISIBLE);
		} else {
			mLblReminder15.setVisibility(View.GONE);
		}

		if (checkReminder.getIntValue("check30" + matchObj.getmMatchId()) == Integer
				.valueOf(matchObj.getmMatchId())) {
			mLblReminder30.setVisibility(View.VISIBLE);
		} else {
			mLblReminder30.setVisibility(View.GONE);
		}
		if (checkReminder.getIntValue("check60" + matchObj.getmMatchId()) == Integer
				.valueOf(matchObj.getmMatchId())) {
			mLblReminder60.setVisibility(View.VISIBLE);
		} else {
			mLblReminder60.setVisibility(View.GONE);
		}
		if (checkReminder.getIntValue("checkOntime" + matchObj.getmMatchId()) == Integer
				.valueOf(matchObj.getmMatchId())) {
			mLblReminderOntime.setVisibility(View.VISIBLE);
		} else {
			mLblReminderOntime.setVisibility(View.GONE);
		}
	}
}
