/*
 * Feeds a Spinner from a list of strings. The closed spinner and the drop-down share one row
 * layout, inflated against the parent but not attached to it. The drop-down reuses getView and
 * then restyles the row it returns.
 */
package com.welranex.ciyaro.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welranex.ciyaro.R;

import java.util.ArrayList;

/**
 * Spinner items as plain text; in the drop-down, the item at currentPosition (-1: none) stands
 * out.
 */
public class SpinnerAdapter extends BaseAdapter {

	private ArrayList<String> mArrItems;
	/**
	 * Fixed when the adapter is built, so moving the highlight needs a new adapter.
	 */
	private int mCurrentPosition;
	private LayoutInflater mInflater;

	public SpinnerAdapter(Activity context, ArrayList<String> arrItems, int currentPosition) {
		this.mArrItems = arrItems;
		this.mCurrentPosition = currentPosition;
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mArrItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mArrItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions, so they stay stable only while the list does not change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The root of item_spinner must be a TextView, because the row is cast to one directly.
		TextView lblItem = (TextView) (convertView == null ? mInflater.inflate(R.layout.item_spinner, parent, false)
				: convertView);
		lblItem.setText(mArrItems.get(position));
		return lblItem;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView lblItem = (TextView) getView(position, convertView, parent);
		boolean current = position == mCurrentPosition;
		// Both the typeface and the background are set on every call, because a recycled view may
		// still carry the previous row's highlight.
		lblItem.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
		lblItem.setBackgroundColor(current ? Color.LTGRAY : Color.TRANSPARENT);
		return lblItem;
	}
}
