/*
 * Binds the schedule list, turning the home and away ids into names through the shared
 * GlobalValue.arrRankClubs. That list must already hold the current league's clubs, otherwise the
 * names come out empty. The match status chooses what the result and status cells show. Rows reuse
 * their views through a Holder kept as the tag.
 */
package com.welranex.ciyaro.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welranex.ciyaro.R;
import com.welranex.ciyaro.configs.GlobalValue;
import com.welranex.ciyaro.configs.JsonConfigs;
import com.welranex.ciyaro.configs.UIConfigs;
import com.welranex.ciyaro.objects.MatchObj;

import java.util.ArrayList;

/**
 * One row per match: the club names, and the score with Final or Live, or the kick-off time of a
 * match not started.
 */
public class ScheduleMatchsAdapter extends BaseAdapter {

	private Holder mHolder;
	private ArrayList<MatchObj> mArrMatchs;
	private LayoutInflater mInflater;

	public ScheduleMatchsAdapter(Activity context, ArrayList<MatchObj> arrMatchs) {
		this.mArrMatchs = arrMatchs;
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mArrMatchs.size();
	}

	@Override
	public Object getItem(int position) {
		return mArrMatchs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mHolder = new Holder();
			convertView = mInflater.inflate(R.layout.item_schedule_match, null);
			mHolder.lblHomeClub = (TextView) convertView.findViewById(R.id.lbl_home_club);
			mHolder.lblAwayClub = (TextView) convertView.findViewById(R.id.lbl_away_club);
			mHolder.lblResult = (TextView) convertView.findViewById(R.id.lbl_match_result);
			mHolder.lblStatus = (TextView) convertView.findViewById(R.id.lbl_match_status);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}

		MatchObj match = mArrMatchs.get(position);
		mHolder.lblHomeClub.setText(getClubName(match.getmHome()));
		mHolder.lblAwayClub.setText(getClubName(match.getmAway()));
		// A match not yet started shows its raw time text. The status is cleared because a
		// recycled row may still carry Final or Live.
		if (JsonConfigs.MATCH_STATUS_NOT_STARTED.equals(match.getmStatus())) {
			mHolder.lblResult.setText(match.getmTime());
			mHolder.lblStatus.setText("");
		} else {
			// Scores are joined as text: "2" and "1" give "2 - 1".
			mHolder.lblResult.setText(match.getmHomeScore() + " - " + match.getmAwayScore());
			// Any status other than finished counts as live, including an unknown value.
			mHolder.lblStatus.setText(JsonConfigs.MATCH_STATUS_FINISHED.equals(match.getmStatus())
					? UIConfigs.STRING_MATCH_FINAL : UIConfigs.STRING_MATCH_LIVE);
		}
		return convertView;
	}

	private String getClubName(String clubId) {
		// A linear search by id, run twice per row. An id with no matching club gives "". clubId
		// must be non-null, since equals is called on it.
		for (int i = 0; i < GlobalValue.arrRankClubs.size(); i++) {
			if (clubId.equals(GlobalValue.arrRankClubs.get(i).getmId())) {
				return GlobalValue.arrRankClubs.get(i).getmNameClubs();
			}
		}
		return "";
	}

	class Holder {
		private TextView lblHomeClub, lblAwayClub, lblResult, lblStatus;
	}
}
