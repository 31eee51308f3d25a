/*
 * Binds a match's event list to list rows, drawing each event on the home side when its club ID
 * equals the match's home ID and on the away side otherwise. getView reuses inflated rows through
 * a Holder kept in the view's tag, re-sorts the shared event list by minute on every call, then
 * picks the row layout by event type. Goals, own goals, cards and penalties get a single icon and
 * player in the middle slot. An EVENTS_TYPE_IN row shows two players, and an EVENTS_TYPE_OUT row
 * collapses. rankOfChange and isPartOfChange both read mEventObj, so getView sets that field
 * before calling them.
 */
package com.welranex.ciyaro.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welranex.ciyaro.R;
import com.welranex.ciyaro.configs.JsonConfigs;
import com.welranex.ciyaro.objects.EventObject;
import com.welranex.ciyaro.objects.MatchObj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EventAdapter extends BaseAdapter {

	/**
	 * Holder of the row currently being bound, overwritten on each getView call.
	 */
	private Holder mHolder;
	/**
	 * The caller's own list reference, sorted in place by getView, so the caller sees the new
	 * order too.
	 */
	private ArrayList<EventObject> mArrEvent;
	/**
	 * Event of the row being bound; isPartOfChange compares other events against it.
	 */
	private EventObject mEventObj;
	private LayoutInflater mInflater;
	/**
	 * Its home value is the only thing that decides which side a row uses.
	 */
	private MatchObj mMatchObj;

	/**
	 * The activity is used only to obtain the inflater; the list and match are stored as given.
	 */
	public EventAdapter(Activity context, ArrayList<EventObject> arrEvent,MatchObj matchObj) {
		this.mArrEvent = arrEvent;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mMatchObj=matchObj;
	}

	@Override
	public int getCount() {
		return mArrEvent.size();
	}

	@Override
	public Object getItem(int position) {
		return mArrEvent.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		
		// Child views are looked up only when a row is first inflated; a recycled row takes them
		// from its tag instead of calling findViewById again.
		if (convertView == null) {
			mHolder = new Holder();
			convertView = mInflater.inflate(R.layout.item_events, null);

			mHolder.imgEventAwayBottom = (ImageView) convertView
					.findViewById(R.id.img_event_type_away_bottom);
			mHolder.imgEventAwayMid = (ImageView) convertView
					.findViewById(R.id.img_event_type_away_mid);
			mHolder.imgEventAwayTop = (ImageView) convertView
					.findViewById(R.id.img_event_type_away_top);
			mHolder.imgEventHomeTop = (ImageView) convertView
					.findViewById(R.id.img_event_type_home_top);
			mHolder.imgEventHomeMid = (ImageView) convertView
					.findViewById(R.id.img_event_type_home_mid);
			mHolder.imgEventHomeBottom = (ImageView) convertView
					.findViewById(R.id.img_event_type_home_bottom);

			mHolder.lblEventAwayBottom = (TextView) convertView
					.findViewById(R.id.lbl_event_away_bottom);
			// Selected state is set once at inflation; a TextView runs a marquee only while
			// selected, which matters if the layout uses marquee ellipsizing for long names.
			mHolder.lblEventAwayBottom.setSelected(true);

			mHolder.lblEventAwayMid = (TextView) convertView
					.findViewById(R.id.lbl_event_away_mid);
			mHolder.lblEventAwayMid.setSelected(true);

			mHolder.lblEventAwayTop = (TextView) convertView
					.findViewById(R.id.lbl_event_away_top);
			mHolder.lblEventAwayTop.setSelected(true);

			mHolder.lblEventHomeBottom = (TextView) convertView
					.findViewById(R.id.lbl_event_home_bottom);
			mHolder.lblEventHomeBottom.setSelected(true);

			mHolder.lblEventHomeMid = (TextView) convertView
					.findViewById(R.id.lbl_event_home_mid);
			mHolder.lblEventHomeMid.setSelected(true);

			mHolder.lblEventHomeTop = (TextView) convertView
					.findViewById(R.id.lbl_event_home_top);
			mHolder.lblEventHomeTop.setSelected(true);

			mHolder.lblEventMinute = (TextView) convertView
					.findViewById(R.id.lbl_event_minute);

			mHolder.rlEventHome = (RelativeLayout) convertView
					.findViewById(R.id.rl_events_home);

			mHolder.rlEventAway = (RelativeLayout) convertView
					.findViewById(R.id.rl_events_away);

			mHolder.llImgAway = (LinearLayout) convertView
					.findViewById(R.id.ll_img_events_away);

			mHolder.llImgHome = (LinearLayout) convertView
					.findViewById(R.id.ll_img_events_home);

			mHolder.lblEventScores = (TextView) convertView
					.findViewById(R.id.lbl_event_scores);
			
			mHolder.lblEmpty=(TextView) convertView.findViewById(R.id.lbl_empty);
			
			mHolder.llEventRow=(LinearLayout) convertView.findViewById(R.id.ll_event_row);
			
			
			

			// The else branch below depends on this tag to get the holder back.
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}

		// Latest minute first
		Collections.sort(mArrEvent, new Comparator<EventObject>() {

			@Override
			public int compare(EventObject lhs, EventObject rhs) {

				// Minutes are parsed as numbers here but compared as strings in isPartOfChange; a
				// minute such as "45+2" makes valueOf throw NumberFormatException and the row
				// fails to draw.
				Integer i = Integer.valueOf(lhs.getmMinute());
				Integer j = Integer.valueOf(rhs.getmMinute());
				// Reversing the arguments sorts descending, so minutes "45", "90", "12" end up as
				// "90", "45", "12". Collections.sort is stable, so events of the same minute keep
				// their list order, which the IN/OUT pairing relies on.
				return j.compareTo(i);
			}

		});

		// Read after sorting, so position indexes the sorted order and matches what rankOfChange
		// scans.
		mEventObj = mArrEvent.get(position);

		if (mEventObj != null) {
			// Made visible again because a recycled row last used for an EVENTS_TYPE_OUT event has
			// it GONE; a minute of "67" shows as "67'".
			mHolder.lblEventMinute.setVisibility(View.VISIBLE);
			mHolder.lblEventMinute.setText(mEventObj.getmMinute() + "'");

			// Any club ID that is not the home ID, including one matching neither team, takes the
			// away branch.
			if (mEventObj.getmClubId().equals(mMatchObj.getmHome())) {

				// These containers are restored here because an OUT row sets them GONE; the unused
				// side is INVISIBLE, so it keeps its space in the row.
				mHolder.rlEventHome.setVisibility(View.VISIBLE);
				
				mHolder.rlEventAway.setVisibility(View.INVISIBLE);
				mHolder.llImgHome.setVisibility(View.VISIBLE);
				mHolder.llImgAway.setVisibility(View.INVISIBLE);

			
					
				
				
				// Each single-icon branch hides the top and bottom slots, since a recycled row may
				// still show a substitution's two players.
				if (mEventObj.getmEventType().equals(JsonConfigs.EVENTS_TYPE_GOAL)) {
					mHolder.lblEventHomeTop.setVisibility(View.INVISIBLE);
					mHolder.lblEventHomeBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventHomeBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventHomeTop.setVisibility(View.INVISIBLE);
					mHolder.lblEmpty.setVisibility(View.INVISIBLE);

					mHolder.lblEventScores.setVisibility(View.VISIBLE);
					// Goal and own-goal rows always show the score text the event carries.
					mHolder.lblEventScores.setText(mEventObj.getmScores());

					mHolder.imgEventHomeMid.setVisibility(View.VISIBLE);
					mHolder.lblEventHomeMid.setVisibility(View.VISIBLE);

					mHolder.imgEventHomeMid.setImageResource(R.drawable.ic_ball);
					mHolder.lblEventHomeMid.setText(mEventObj.getmPlayer());

				} else if (mEventObj.getmEventType().equals(JsonConfigs.EVENTS_TYPE_OWN_GOAL)) {
					
					mHolder.lblEventHomeTop.setVisibility(View.INVISIBLE);
					mHolder.lblEventHomeBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventHomeBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventHomeTop.setVisibility(View.INVISIBLE);
					mHolder.lblEmpty.setVisibility(View.INVISIBLE);

					mHolder.lblEventScores.setVisibility(View.VISIBLE);
					mHolder.lblEventScores.setText(mEventObj.getmScores());

					mHolder.imgEventHomeMid.setVisibility(View.VISIBLE);
					mHolder.lblEventHomeMid.setVisibility(View.VISIBLE);

					mHolder.imgEventHomeMid.setImageResource(R.drawable.ic_own_goal);
					mHolder.lblEventHomeMid.setText(mEventObj.getmPlayer());

				} else if (mEventObj.getmEventType().equals(JsonConfigs.EVENTS_TYPE_RED_CARD)) {
					
					mHolder.lblEventHomeTop.setVisibility(View.INVISIBLE);
					mHolder.lblEventHomeBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventHomeBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventHomeTop.setVisibility(View.INVISIBLE);
					mHolder.lblEmpty.setVisibility(View.INVISIBLE);

					// Card rows carry no score, so the label is hidden rather than left showing a
					// recycled row's score.
					mHolder.lblEventScores.setVisibility(View.INVISIBLE);

					mHolder.imgEventHomeMid.setVisibility(View.VISIBLE);
					mHolder.lblEventHomeMid.setVisibility(View.VISIBLE);

					mHolder.imgEventHomeMid.setImageResource(R.drawable.ic_red_card);
					mHolder.lblEventHomeMid.setText(mEventObj.getmPlayer());

				} else if (mEventObj.getmEventType().equals(JsonConfigs.EVENTS_TYPE_YELLOW_CARD)) {
					
					mHolder.lblEventHomeTop.setVisibility(View.INVISIBLE);
					mHolder.lblEventHomeBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventHomeBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventHomeTop.setVisibility(View.INVISIBLE);
					mHolder.lblEmpty.setVisibility(View.INVISIBLE);

					mHolder.lblEventScores.setVisibility(View.INVISIBLE);

					mHolder.imgEventHomeMid.setVisibility(View.VISIBLE);
					mHolder.lblEventHomeMid.setVisibility(View.VISIBLE);

					mHolder.imgEventHomeMid
							.setImageResource(R.drawable.ic_yellow_card);
					mHolder.lblEventHomeMid.setText(mEventObj.getmPlayer());

				} else if (mEventObj.getmEventType().equals(JsonConfigs.EVENTS_TYPE_PENALTY)) {
					
					
					mHolder.lblEventHomeTop.setVisibility(View.INVISIBLE);
					mHolder.lblEventHomeBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventHomeBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventHomeTop.setVisibility(View.INVISIBLE);
					mHolder.lblEmpty.setVisibility(View.INVISIBLE);

					// A penalty shows the score only when its is-score flag equals IS_SCORE, so a
					// penalty with any other flag shows no score.
					if (mEventObj.getmIsScore().equals(JsonConfigs.IS_SCORE)) {
						mHolder.lblEventScores.setVisibility(View.VISIBLE);
						mHolder.lblEventScores.setText(mEventObj.getmScores());
					} else {
						mHolder.lblEventScores.setVisibility(View.INVISIBLE);
					}

					mHolder.imgEventHomeMid.setVisibility(View.VISIBLE);
					mHolder.lblEventHomeMid.setVisibility(View.VISIBLE);

					mHolder.imgEventHomeMid.setImageResource(R.drawable.ic_penalty);
					mHolder.lblEventHomeMid.setText(mEventObj.getmPlayer());
					
					
					

				} else if (mEventObj.getmEventType().equals(JsonConfigs.EVENTS_TYPE_IN)) {
					
					// Pair with the type "7" event of the same minute and club. When a club makes
					// several changes in one minute, the n-th type "6" pairs with the n-th type "7".
					int rank = rankOfChange(position);
					// Because of &&, rank is decremented only for matching OUT events. For
					// example, with INs of one minute and club at positions 3 and 5 and OUTs at 4
					// and 6, row 5 starts with rank 1; position 4 drops it to 0 and position 6 is
					// chosen.
					for(int i=0;i<mArrEvent.size();i++){
						// Minutes are matched as exact strings, so "60" pairs with "60" but not
						// with "060". The loop stops at the pair.
						if(isPartOfChange(mArrEvent.get(i), JsonConfigs.EVENTS_TYPE_OUT) && rank-- == 0){
							
							// The IN event's player goes on top with an up arrow, and the paired
							// OUT event's player goes below with a down arrow. The middle slot is
							// hidden, so only the two players show.
							mHolder.lblEventHomeTop.setVisibility(View.VISIBLE);
							mHolder.lblEventHomeTop.setText(mEventObj.getmPlayer());
							
							mHolder.lblEventHomeBottom.setVisibility(View.VISIBLE);
							// The partner's player comes from index i, not from mEventObj.
							mHolder.lblEventHomeBottom.setText(mArrEvent.get(i).getmPlayer());
							
							mHolder.imgEventHomeTop.setVisibility(View.VISIBLE);
							mHolder.imgEventHomeTop.setImageResource(R.drawable.ic_arrow_up);
							
							mHolder.imgEventHomeBottom.setVisibility(View.VISIBLE);
							mHolder.imgEventHomeBottom.setImageResource(R.drawable.ic_arrow_down);

							mHolder.lblEventHomeMid.setVisibility(View.INVISIBLE);
							mHolder.imgEventHomeMid.setVisibility(View.INVISIBLE);

							mHolder.lblEventScores.setVisibility(View.INVISIBLE);
							mHolder.lblEmpty.setVisibility(View.INVISIBLE);
							
							break;
						}
					}
				

				
				} else if (mEventObj.getmEventType().equals(JsonConfigs.EVENTS_TYPE_OUT)) {
					// An OUT row hides all its parts with GONE so it takes no height, because its
					// player is already drawn on the paired IN row.
					mHolder.rlEventHome.setVisibility(View.GONE);
					
					mHolder.rlEventAway.setVisibility(View.GONE);
					mHolder.lblEventMinute.setVisibility(View.GONE);
					
					mHolder.llImgAway.setVisibility(View.GONE);
					mHolder.llImgHome.setVisibility(View.GONE);
					
					mHolder.lblEventScores.setVisibility(View.GONE);
					mHolder.lblEmpty.setVisibility(View.GONE);


				}
				
				
			} else {

				// Mirror of the home branch, using the away views; the home side stays INVISIBLE
				// to keep its space.
				mHolder.rlEventHome.setVisibility(View.INVISIBLE);
				mHolder.rlEventAway.setVisibility(View.VISIBLE);
				mHolder.llImgAway.setVisibility(View.VISIBLE);
				mHolder.llImgHome.setVisibility(View.INVISIBLE);

				// The away branches set the same visibilities as their home counterparts, so a
				// change to one side's layout rules has to be made on both.
				if (mEventObj.getmEventType().equals(JsonConfigs.EVENTS_TYPE_GOAL)) {
					
					mHolder.lblEventAwayTop.setVisibility(View.INVISIBLE);
					mHolder.lblEventAwayBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventAwayBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventAwayTop.setVisibility(View.INVISIBLE);
					mHolder.lblEmpty.setVisibility(View.INVISIBLE);

					mHolder.lblEventScores.setVisibility(View.VISIBLE);
					mHolder.lblEventScores.setText(mEventObj.getmScores());

					mHolder.imgEventAwayMid.setVisibility(View.VISIBLE);
					mHolder.lblEventAwayMid.setVisibility(View.VISIBLE);

					mHolder.imgEventAwayMid.setImageResource(R.drawable.ic_ball);
					mHolder.lblEventAwayMid.setText(mEventObj.getmPlayer());

				} else if (mEventObj.getmEventType().equals(JsonConfigs.EVENTS_TYPE_OWN_GOAL)) {
					
					
					mHolder.lblEventAwayTop.setVisibility(View.INVISIBLE);
					mHolder.lblEventAwayBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventAwayBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventAwayTop.setVisibility(View.INVISIBLE);
					mHolder.lblEmpty.setVisibility(View.INVISIBLE);

					mHolder.lblEventScores.setVisibility(View.VISIBLE);
					mHolder.lblEventScores.setText(mEventObj.getmScores());

					mHolder.imgEventAwayMid.setVisibility(View.VISIBLE);
					mHolder.lblEventAwayMid.setVisibility(View.VISIBLE);

					mHolder.imgEventAwayMid
							.setImageResource(R.drawable.ic_own_goal);
					mHolder.lblEventAwayMid.setText(mEventObj.getmPlayer());

				} else if (mEventObj.getmEventType().equals(JsonConfigs.EVENTS_TYPE_RED_CARD)) {
					
					mHolder.lblEventAwayTop.setVisibility(View.INVISIBLE);
					mHolder.lblEventAwayBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventAwayBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventAwayTop.setVisibility(View.INVISIBLE);
					mHolder.lblEmpty.setVisibility(View.INVISIBLE);

					mHolder.lblEventScores.setVisibility(View.INVISIBLE);

					mHolder.imgEventAwayMid.setVisibility(View.VISIBLE);
					mHolder.lblEventAwayMid.setVisibility(View.VISIBLE);

					mHolder.imgEventAwayMid.setImageResource(R.drawable.ic_red_card);
					mHolder.lblEventAwayMid.setText(mEventObj.getmPlayer());

				} else if (mEventObj.getmEventType().equals(JsonConfigs.EVENTS_TYPE_YELLOW_CARD)) {
					
					mHolder.lblEventAwayTop.setVisibility(View.INVISIBLE);
					mHolder.lblEventAwayBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventAwayBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventAwayTop.setVisibility(View.INVISIBLE);
					mHolder.lblEmpty.setVisibility(View.INVISIBLE);

					mHolder.lblEventScores.setVisibility(View.INVISIBLE);

					mHolder.imgEventAwayMid.setVisibility(View.VISIBLE);
					mHolder.lblEventAwayMid.setVisibility(View.VISIBLE);

					mHolder.imgEventAwayMid
							.setImageResource(R.drawable.ic_yellow_card);
					mHolder.lblEventAwayMid.setText(mEventObj.getmPlayer());

				} else if (mEventObj.getmEventType().equals(JsonConfigs.EVENTS_TYPE_PENALTY)) {
					
					mHolder.lblEventAwayTop.setVisibility(View.INVISIBLE);
					mHolder.lblEventAwayBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventAwayBottom.setVisibility(View.INVISIBLE);
					mHolder.imgEventAwayTop.setVisibility(View.INVISIBLE);
					mHolder.lblEmpty.setVisibility(View.INVISIBLE);

					if (mEventObj.getmIsScore().equals(JsonConfigs.IS_SCORE)) {
						mHolder.lblEventScores.setVisibility(View.VISIBLE);
						mHolder.lblEventScores.setText(mEventObj.getmScores());
					} else {
						mHolder.lblEventScores.setVisibility(View.INVISIBLE);
					}

					mHolder.imgEventAwayMid.setVisibility(View.VISIBLE);
					mHolder.lblEventAwayMid.setVisibility(View.VISIBLE);

					mHolder.imgEventAwayMid
							.setImageResource(R.drawable.ic_penalty);
					mHolder.lblEventAwayMid.setText(mEventObj.getmPlayer());

				} else if (mEventObj.getmEventType().equals(JsonConfigs.EVENTS_TYPE_IN)) {

					// Pair with the type "7" event of the same minute and club, as for home
					int rank = rankOfChange(position);
					// Same rank countdown as the home loop, so the n-th IN of a minute and club
					// pairs with the n-th OUT.
					for(int i=0;i<mArrEvent.size();i++){
						if(isPartOfChange(mArrEvent.get(i), JsonConfigs.EVENTS_TYPE_OUT) && rank-- == 0){
							
							mHolder.lblEventAwayTop.setVisibility(View.VISIBLE);
							mHolder.lblEventAwayTop.setText(mEventObj.getmPlayer());
							
							mHolder.lblEventAwayBottom.setVisibility(View.VISIBLE);
							mHolder.lblEventAwayBottom.setText(mArrEvent.get(i).getmPlayer());
							
							mHolder.imgEventAwayTop.setVisibility(View.VISIBLE);
							mHolder.imgEventAwayTop.setImageResource(R.drawable.ic_arrow_up);
							
							mHolder.imgEventAwayBottom.setVisibility(View.VISIBLE);
							mHolder.imgEventAwayBottom.setImageResource(R.drawable.ic_arrow_down);

							mHolder.lblEventAwayMid.setVisibility(View.INVISIBLE);
							mHolder.imgEventAwayMid.setVisibility(View.INVISIBLE);

							mHolder.lblEventScores.setVisibility(View.INVISIBLE);
							mHolder.lblEmpty.setVisibility(View.INVISIBLE);
							
							break;
						}
					}
					
				} else if (mEventObj.getmEventType().equals(JsonConfigs.EVENTS_TYPE_OUT)) {
					// Collapsed exactly like a home OUT row, since the away IN row shows this
					// player.
					mHolder.rlEventHome.setVisibility(View.GONE);
					
					mHolder.rlEventAway.setVisibility(View.GONE);
					mHolder.lblEventMinute.setVisibility(View.GONE);
					
					mHolder.llImgAway.setVisibility(View.GONE);
					mHolder.llImgHome.setVisibility(View.GONE);
					
					mHolder.lblEventScores.setVisibility(View.GONE);
					mHolder.lblEmpty.setVisibility(View.GONE);


				}

			}

		}

		// The same view is returned whether it was inflated or recycled.
		return convertView;
	}

	/**
	 * How many type "6" events of the drawn event's minute and club come before position.
	 */
	private int rankOfChange(int position) {
		// Only positions before the row are scanned, so the first matching IN gets rank 0. For
		// example, INs of minute "60" and one club at positions 3 and 5 give rank 0 for row 3 and
		// rank 1 for row 5.
		int rank = 0;
		for (int i = 0; i < position; i++) {
			rank += isPartOfChange(mArrEvent.get(i), JsonConfigs.EVENTS_TYPE_IN) ? 1 : 0;
		}
		return rank;
	}

	/**
	 * Whether event has the given type and the minute and club of the event being drawn.
	 */
	private boolean isPartOfChange(EventObject event, String type) {
		// Type, minute and club are compared as exact strings against mEventObj, so mEventObj must
		// already hold the row's event.
		return event.getmEventType().equals(type) && event.getmMinute().equals(mEventObj.getmMinute())
				&& event.getmClubId().equals(mEventObj.getmClubId());
	}

	/**
	 * Caches one row's child views so rebinding a recycled row needs no lookups.
	 */
	class Holder {
		private ImageView imgEventAwayBottom, imgEventAwayMid, imgEventAwayTop,
				imgEventHomeTop, imgEventHomeMid, imgEventHomeBottom;
		private TextView lblEventAwayBottom, lblEventAwayMid, lblEventAwayTop,
				lblEventHomeBottom, lblEventHomeMid, lblEventHomeTop,
				lblEventMinute,lblEventScores,lblEmpty;
		private LinearLayout llImgAway,llImgHome,llEventRow;
		private RelativeLayout rlEventHome,rlEventAway;

	}
}
