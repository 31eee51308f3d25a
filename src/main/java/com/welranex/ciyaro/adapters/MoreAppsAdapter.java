/*
 * Lists apps as rows of name and image, reusing inflated rows through a Holder kept in each view's
 * tag. getView reads the AppObj at the position, sets its name and passes its link with the row's
 * ImageView to ImageLoader.DisplayImage.
 */
package com.welranex.ciyaro.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welranex.ciyaro.R;
import com.welranex.ciyaro.image.utils.ImageLoader;
import com.welranex.ciyaro.objects.AppObj;

import java.util.ArrayList;

public class MoreAppsAdapter extends BaseAdapter {

	private Holder mHolder;
	private ArrayList<AppObj> mArrApp;
	private AppObj mAppObj;
	private LayoutInflater mInflater;
	private ImageLoader mImgLoader;

	public MoreAppsAdapter(Activity context, ArrayList<AppObj> arrApp) {
		this.mArrApp = arrApp;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// One loader is created per adapter and shared by every row.
		mImgLoader = new ImageLoader(context);
	}

	@Override
	public int getCount() {
		int size = 0;
		// A null list is caught here and counted as zero rows, so the list shows empty instead of
		// failing.
		try {
			size = mArrApp.size();
		} catch (NullPointerException ne) {

		}

		return size;
	}

	@Override
	public Object getItem(int position) {
		return mArrApp.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			mHolder = new Holder();
			convertView = mInflater.inflate(R.layout.item_more_apps, null);

			mHolder.imgApp = (ImageView) convertView.findViewById(R.id.img_app);
			mHolder.lblAppName = (TextView) convertView
					.findViewById(R.id.lbl_app_name);

			// Stored so recycled rows skip the findViewById lookups.
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}

		mAppObj = mArrApp.get(position);

		if (mAppObj != null) {

			mHolder.lblAppName.setText(mAppObj.getmName());

			// The row's own ImageView is passed, so the loader fills the view of whichever row is
			// being bound.
			mImgLoader.DisplayImage(mAppObj.getmLink(), mHolder.imgApp);

		}

		return convertView;
	}

	class Holder {
		private TextView lblAppName;
		private ImageView imgApp;

	}
}
