/*
 * Backs a two-column line-up list built from two independent player lists. Rows pair entries by
 * index only, so callers must order both lists the way the rows should line up. Once the shorter
 * list runs out, its column is left blank. Row views are recycled through a Holder stored as the
 * view's tag.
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
import com.welranex.ciyaro.objects.LineUpObj;

import java.util.ArrayList;

/**
 * Row i shows home player i and away player i, number and name; as many rows as the longer list.
 */
public class LineUpFirstTeamAdapter extends BaseAdapter {

	/**
	 * Holder of the row being bound; it only has meaning within a single getView call.
	 */
	private Holder mHolder;
	private ArrayList<LineUpObj> mArrHome, mArrAway;
	private LayoutInflater mInflater;

	public LineUpFirstTeamAdapter(Activity context, ArrayList<LineUpObj> arrHome, ArrayList<LineUpObj> arrAway) {
		this.mArrHome = arrHome;
		this.mArrAway = arrAway;
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// For example, 11 home and 9 away players give 11 rows, and the last two have an empty
		// away cell.
		return Math.max(mArrHome.size(), mArrAway.size());
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mHolder = new Holder();
			convertView = mInflater.inflate(R.layout.item_lineup, null);
			mHolder.lblHomePlayer = (TextView) convertView.findViewById(R.id.lbl_home_player);
			mHolder.lblAwayPlayer = (TextView) convertView.findViewById(R.id.lbl_away_player);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		// Both cells are set on every bind, so a recycled row never keeps the previous row's
		// names.
		mHolder.lblHomePlayer.setText(getPlayer(mArrHome, position));
		mHolder.lblAwayPlayer.setText(getPlayer(mArrAway, position));
		return convertView;
	}

	private String getPlayer(ArrayList<LineUpObj> arrPlayers, int position) {
		// An index past the end gives "" instead of throwing. An entry with number 10 reads "10. "
		// followed by the name.
		if (position >= arrPlayers.size()) {
			return "";
		}
		return arrPlayers.get(position).getmNumber() + ". " + arrPlayers.get(position).getmName();
	}

	class Holder {
		private TextView lblHomePlayer, lblAwayPlayer;
	}
}
