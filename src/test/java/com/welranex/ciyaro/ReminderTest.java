/*
 * Tests the screen for a match not yet played, and its reminders. Each test puts match 7 (club 2
 * at home to club 1) in MatchDetailNotPlayedActivity.matchObj before building the screen. Checking
 * a reminder box stores the match id under the type plus the match id and schedules an alarm whose
 * intent carries title, match id and type. Cancelling clears the flag, so an alarm that fires
 * later no longer shows a dialog.
 */
package com.welranex.ciyaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static sportsapi.AppHost.text;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.welranex.ciyaro.activities.MatchDetailNotPlayedActivity;
import com.welranex.ciyaro.configs.FruitySharedPreferences;
import com.welranex.ciyaro.utilities.DateTimeUtility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReminderTest extends AppTestCase {
	/**
	 * A kick-off far ahead, so the 15-minute reminder is accepted.
	 */
	private static final String KICK_OFF = "2030-03-02 15:00";

	private MatchDetailNotPlayedActivity mActivity;

	@Before
	public void setUpMatch() {
		useTwoClubs();
	}

	private void open(String time) {
		// Set before the activity is built; every helper below works on the screen this leaves in
		// mActivity.
		MatchDetailNotPlayedActivity.matchObj = match("7", time, "2", "1");
		mActivity = Robolectric.buildActivity(MatchDetailNotPlayedActivity.class).setup().get();
	}

	private Dialog openReminders() {
		mActivity.findViewById(R.id.img_alarm).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Reads the int stored under type + "7": the tests expect 7 once set, 0 after cancelling and
	 * -1 when nothing was stored.
	 */
	private int flag(String type) {
		return new FruitySharedPreferences(RuntimeEnvironment.getApplication()).getIntValue(type + "7");
	}

	private int visibility(int id) {
		return mActivity.findViewById(id).getVisibility();
	}

	@Test
	public void showsTheMatchHeader() {
		open(KICK_OFF);
		View content = mActivity.findViewById(android.R.id.content);
		assertEquals("Ridgeway Rovers", text(content, R.id.lbl_name_team1));
		assertEquals("Harbour United", text(content, R.id.lbl_name_team2));
		assertEquals("? - ?", text(content, R.id.lbl_scores_timeline));
		assertEquals("Test Ground", text(content, R.id.lbl_stadium_timeline));
		// The header shows the kick-off's weekday and month/day, with the time in its own label.
		assertEquals("Sat, 03/02", text(content, R.id.lbl_date_timeline));
		assertEquals("15:00", text(content, R.id.lbl_time_timeline));
		// No reminder label shows before a reminder is set.
		assertEquals(View.GONE, visibility(R.id.lbl_reminder_15));
	}

	@Test
	public void reminderIsStoredScheduledAndRingsUntilCancelled() throws Exception {
		open(KICK_OFF);
		Dialog dialog = openReminders();
		((CheckBox) dialog.findViewById(R.id.chk_reminder_15)).setChecked(true);
		assertEquals(7, flag("check15"));
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_reminder_cancel).getVisibility());

		AlarmManager alarms = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		// Parsed in the default time zone; the alarm must fire 15 × 60 × 1000 = 900000 ms before
		// kick-off.
		long kickOff = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(KICK_OFF).getTime();
		assertEquals(kickOff - 15 * 60 * 1000, alarm.getTriggerAtMs());
		Bundle extras = shadowOf(alarm.operation).getSavedIntent().getExtras();
		assertEquals("The match will be started after 15 mins", extras.getString("titleReminder"));
		assertEquals("7", extras.getString("matchId"));
		assertEquals("check15", extras.getString("type"));

		// unchecked and checked again, the reminder is still set once
		CheckBox chk15 = (CheckBox) dialog.findViewById(R.id.chk_reminder_15);
		chk15.setChecked(false);
		chk15.setChecked(true);
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

		// OK closes the dialog and shows the 15-minute label on the screen while the 30-minute one
		// stays hidden.
		dialog.findViewById(R.id.btn_reminder_ok).performClick();
		assertEquals(View.VISIBLE, visibility(R.id.lbl_reminder_15));
		assertEquals(View.GONE, visibility(R.id.lbl_reminder_30));

		// the alarm goes off: AlarmMatchService rings with the title
		alarm.operation.send();
		runUntilQuiet();
		AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Reminder", shadowOf(reminder).getTitle().toString());
		assertEquals("The match will be started after 15 mins", shadowOf(reminder).getMessage().toString());
		reminder.dismiss();

		// Reopened, the box reflects the stored flag.
		dialog = openReminders();
		chk15 = (CheckBox) dialog.findViewById(R.id.chk_reminder_15);
		assertEquals(true, chk15.isChecked());
		// Cancel resets the flag to 0 and hides the screen's label.
		dialog.findViewById(R.id.btn_reminder_cancel).performClick();
		assertEquals(0, flag("check15"));
		assertEquals(View.GONE, visibility(R.id.lbl_reminder_15));

		// without the stored flag the alarm rings no more
		alarm.operation.send();
		runUntilQuiet();
		// assertSame proves that the second firing created no new alert dialog.
		assertSame(reminder, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void elapsedReminderIsRefused() {
		// Kick-off ten minutes from now, so its 15-minute mark has already passed and checking is
		// refused.
		open(DateTimeUtility.formatDate(new Date(System.currentTimeMillis() + 10 * 60 * 1000), "yyyy-MM-dd HH:mm"));
		Dialog dialog = openReminders();
		CheckBox chk15 = (CheckBox) dialog.findViewById(R.id.chk_reminder_15);
		chk15.setChecked(true);
		assertEquals("Elapsed time, you can not reminder", ShadowToast.getTextOfLatestToast());
		assertFalse(chk15.isChecked());
		// The refusal writes nothing, so the flag still reads -1.
		assertEquals(-1, flag("check15"));
		AlarmManager alarms = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
		// Null here means no alarm was scheduled at all.
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}
}
