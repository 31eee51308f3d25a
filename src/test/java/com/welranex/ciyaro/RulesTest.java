/*
 * Pins down low-level rules. CursorParseUtility gives defaults for missing columns and reads the
 * flag column as true or false. AsyncHttpResponseProcess routes each answer by status and by
 * exception. ParserUtils gives empty lists for a non-success status or unparsable text.
 * EventAdapter picks each row's layout and score visibility from the event type, the club and
 * isScore.
 */
package com.welranex.ciyaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sportsapi.AppHost.text;

import android.app.Activity;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.ListView;

import com.welranex.ciyaro.adapters.EventAdapter;
import com.welranex.ciyaro.database.mapper.CursorParseUtility;
import com.welranex.ciyaro.json.utils.ParserUtils;
import com.welranex.ciyaro.network.AsyncHttpResponseProcess;
import com.welranex.ciyaro.objects.EventObject;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RulesTest extends AppTestCase {

	@Test
	public void cursorReadersGiveDefaultsAndOnlyOneIsTrue() {
		MatrixCursor cursor = new MatrixCursor(new String[] { "flag", "count" });
		// Row one holds "1" as the flag and 3 as the count; row two holds "true" and a null count.
		cursor.addRow(new Object[] { "1", 3 });
		cursor.addRow(new Object[] { "true", null });
		cursor.moveToFirst();
		// "1" reads as true, while "true" in the next row reads as false.
		assertTrue(CursorParseUtility.getBoolean(cursor, "flag"));
		assertEquals(3, CursorParseUtility.getInt(cursor, "count"));
		// A missing column yields "", false, 0 or 0.0 instead of an exception, and an empty name
		// behaves the same way.
		assertEquals("", CursorParseUtility.getString(cursor, "missing"));
		assertFalse(CursorParseUtility.getBoolean(cursor, "missing"));
		assertEquals(0, CursorParseUtility.getInt(cursor, "missing"));
		assertEquals(0.0, CursorParseUtility.getDouble(cursor, ""), 0);
		cursor.moveToNext();
		assertFalse(CursorParseUtility.getBoolean(cursor, "flag"));
		// A null cell reads as an empty string.
		assertEquals("", CursorParseUtility.getString(cursor, "count"));
		cursor.close();
	}

	@Test
	public void onlyASuccessfulAnswerIsProcessedAndFailuresReachTheFailHook() {
		final ArrayList<String> processed = new ArrayList<String>();
		AsyncHttpResponseProcess process = new AsyncHttpResponseProcess() {
			@Override
			public void processIfResponseSuccess(String response) {
				processed.add(response);
				if (response.equals("bad")) {
					throw new IllegalStateException(response);
				}
			}

			@Override
			public void processIfResponseFail() {
				processed.add("fail");
			}
		};
		// Status 1 goes straight to the fail hook, and status 0 with null text fails without
		// calling the success hook. "bad" reaches the success hook, throws and then falls to the
		// fail hook, and "ok" succeeds, giving [fail, bad, fail, ok].
		process.after(1, "failed");
		process.after(0, null);
		process.after(0, "bad");
		process.after(0, "ok");
		assertEquals("[fail, bad, fail, ok]", processed.toString());
	}

	@Test
	public void parserGivesAnEmptyListForAnotherStatusOrBadJson() {
		// The data array is ignored unless the status is "success".
		assertEquals(0, ParserUtils.parserSchedule("{\"status\":\"error\",\"data\":[{\"id\":\"1\"}]}").size());
		// Non-JSON or empty text gives an empty list rather than throwing.
		assertEquals(0, ParserUtils.parserEvents("<html>").size());
		assertEquals(0, ParserUtils.parserLineUps("").size());
		assertEquals("Eli Moss", ParserUtils.parserLineUps(
				"{\"status\":\"success\",\"data\":[{\"id\":\"1\",\"clubId\":\"2\",\"name\":\"Eli Moss\"}]}").get(0).getmName());
	}

	/**
	 * Player and score text carry the minute, so each shown row can be traced back to its event.
	 */
	private static EventObject event(String clubId, String type, String minute, String isScore) {
		EventObject event = new EventObject();
		event.setmClubId(clubId);
		event.setmEventType(type);
		event.setmMinute(minute);
		event.setmPlayer("Player " + minute);
		event.setmIsScore(isScore);
		event.setmScores("score " + minute);
		return event;
	}

	@Test
	public void eventRowsShowTheScoreOnlyWhenItChanged() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<EventObject> events = new ArrayList<EventObject>();
		// Listed oldest first; the adapter shows them reversed, so position 0 is the 80th minute
		// and position 4 the 40th.
		events.add(event("1", "7", "40", ""));
		events.add(event("2", "5", "50", "1"));
		events.add(event("1", "5", "60", "2"));
		events.add(event("2", "4", "70", "1"));
		events.add(event("1", "1", "80", "1"));
		// Club 1 is home and club 2 away, so club 1's events fill the home side.
		EventAdapter adapter = new EventAdapter(activity, events, match("1", "2026-08-15 15:00", "1", "2"));
		ListView list = new ListView(activity);

		View goal = adapter.getView(0, null, list);
		assertEquals("80'", text(goal, R.id.lbl_event_minute));
		assertEquals(View.VISIBLE, goal.findViewById(R.id.lbl_event_scores).getVisibility());
		assertEquals("Player 80", text(goal, R.id.lbl_event_home_mid));
		View ownGoal = adapter.getView(1, null, list);
		assertEquals(View.VISIBLE, ownGoal.findViewById(R.id.lbl_event_scores).getVisibility());
		// A type-4 event by club 2 lands in the away column and also shows the score.
		assertEquals("Player 70", text(ownGoal, R.id.lbl_event_away_mid));
		// The minute-60 event has isScore "2" and keeps its score cell's space without showing it
		// (INVISIBLE), while the isScore "1" rows show it.
		assertEquals(View.INVISIBLE, adapter.getView(2, null, list).findViewById(R.id.lbl_event_scores).getVisibility());
		assertEquals(View.VISIBLE, adapter.getView(3, null, list).findViewById(R.id.lbl_event_scores).getVisibility());
		View lone = adapter.getView(4, null, list);
		// A lone type-7 event, with no type-6 event at minute 40, shows neither its minute nor the
		// home block.
		assertEquals(View.GONE, lone.findViewById(R.id.lbl_event_minute).getVisibility());
		assertEquals(View.GONE, lone.findViewById(R.id.rl_events_home).getVisibility());
	}
}
