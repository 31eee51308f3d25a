/*
 * Tests the settings panel of MainActivity under Robolectric, where each test starts the app,
 * opens the panel with the settings button and lets pending work settle before it checks anything.
 * The checks read the preferences held in GlobalValue.prefs, the visibility and checked state of
 * views, the parameters of notification requests recorded by mServer, and Robolectric's record of
 * dialogs, toasts and started activities. After every click that sends a request, runUntilQuiet is
 * called so that the request has reached the server before its last recorded entry is read.
 */
package com.welranex.ciyaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.welranex.ciyaro.activities.AboutUsActivity;
import com.welranex.ciyaro.activities.MainActivity;
import com.welranex.ciyaro.configs.GlobalValue;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestCase {
	private MainActivity mActivity;

	@Before
	public void openSettings() throws Exception {
		mActivity = startApp();
		mActivity.findViewById(R.id.btn_settings).performClick();
		runUntilQuiet();
	}

	@Test
	public void autoRefreshStoresItsMinutes() {
		CheckBox chkAutoRefresh = (CheckBox) mActivity.findViewById(R.id.chk_auto_refresh);
		SeekBar skbar = (SeekBar) mActivity.findViewById(R.id.skbar_minute_refresh);
		chkAutoRefresh.performClick();
		assertTrue(GlobalValue.prefs.getBooleanValue("autoRefresh"));
		// Turning auto refresh on stores 1 minute at once, before the bar is ever moved.
		assertEquals(1, GlobalValue.prefs.getIntValue("progressValue"));
		assertEquals(View.VISIBLE, skbar.getVisibility());

		skbar.setProgress(4);
		// setProgress alone does not call onStopTrackingTouch, so the test calls the listener
		// itself to act as the finger lifting; the stored value is checked only after that call.
		shadowOf(skbar).getOnSeekBarChangeListener().onStopTrackingTouch(skbar);
		// The stored minutes are the bar's progress plus one, so progress 4 gives 5 and progress 0
		// would give 1.
		assertEquals(5, GlobalValue.prefs.getIntValue("progressValue"));
		assertEquals("Auto refresh after 5 minutes", chkAutoRefresh.getText().toString());
		assertEquals("Auto refresh after 5 minutes", GlobalValue.prefs.getStringValue("textMinuteRefresh"));

		chkAutoRefresh.performClick();
		assertFalse(GlobalValue.prefs.getBooleanValue("autoRefresh"));
		assertEquals(View.GONE, skbar.getVisibility());
	}

	@Test
	public void notificationsAndFavouritesReachTheServer() throws Exception {
		mActivity.findViewById(R.id.chk_getNotification).performClick();
		runUntilQuiet();
		// Only the newest recorded entry is read, so earlier sends from the same test do not
		// affect the check.
		Map<String, String> sent = mServer.mNotifications.get(mServer.mNotifications.size() - 1);
		assertEquals(DEVICE_ID, sent.get("ime"));
		assertEquals("1", sent.get("status"));
		// No favourite clubs have been chosen yet, so clubId goes out as an empty string.
		assertEquals("", sent.get("clubId"));
		assertEquals(View.VISIBLE, mActivity.findViewById(R.id.lbl_fav_teams).getVisibility());

		mActivity.findViewById(R.id.lbl_fav_teams).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		CheckBox chkAll = (CheckBox) dialog.findViewById(R.id.chk_all);
		assertTrue(chkAll.isChecked());
		((CheckBox) dialog.findViewById(2)).performClick();
		// Unchecking one club, the box with view id 2, also clears "all".
		assertFalse(chkAll.isChecked());
		dialog.findViewById(R.id.btn_ok).performClick();
		runUntilQuiet();
		// The three clubs still checked are joined with a comma after each id, trailing comma
		// included, and the same string is sent as clubId.
		assertEquals("1,3,4,", GlobalValue.prefs.getStringValue("favTeamsEPL"));
		sent = mServer.mNotifications.get(mServer.mNotifications.size() - 1);
		assertEquals("1", sent.get("status"));
		assertEquals("1,3,4,", sent.get("clubId"));

		mActivity.findViewById(R.id.chk_getNotification).performClick();
		runUntilQuiet();
		sent = mServer.mNotifications.get(mServer.mNotifications.size() - 1);
		// Turning notifications off sends status "0" and hides the favourites label again.
		assertEquals("0", sent.get("status"));
		assertEquals(View.GONE, mActivity.findViewById(R.id.lbl_fav_teams).getVisibility());
	}

	@Test
	public void notificationsShowOnAfterTheAppRestarts() throws Exception {
		// The preference is written directly rather than by a click, so the check box can only be
		// checked if it is read back from the stored value.
		GlobalValue.prefs.putBooleanValue("getNotification", true);
		mActivity.findViewById(R.id.btn_settings).performClick();
		runUntilQuiet();
		assertTrue(((CheckBox) mActivity.findViewById(R.id.chk_getNotification)).isChecked());
	}

	@Test
	public void aboutUsOpensAndMoreAppsWithoutAStoreToasts() {
		// With this set, Robolectric throws ActivityNotFoundException for an intent that no
		// installed activity resolves, and the more-apps button then shows its toast instead of
		// starting a store.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		mActivity.findViewById(R.id.btn_about_us).performClick();
		assertEquals(AboutUsActivity.class.getName(),
				shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());

		mActivity.findViewById(R.id.btn_more_apps).performClick();
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
	}
}
