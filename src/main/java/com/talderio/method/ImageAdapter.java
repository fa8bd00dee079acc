/*
 * Feeds a GridView one ImageView per id, reusing the views that the grid recycles.
 */
package com.talderio.method;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The grid's adapter: position n shows the drawable imageIds[n].
 */
public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	private Integer[] imageIds;

	public ImageAdapter(Context context, Integer[] imageIds) {
		mContext = context;
		this.imageIds = imageIds;
	}

	public int getCount() {
		return imageIds.length;
	}

	public Object getItem(int position) {
		return imageIds[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view already has its bounds and padding, so only a new one is set up. The
		// image is always reset, because a recycled view may have shown another position.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(mContext);
			imageView.setAdjustViewBounds(true);
			imageView.setPadding(2, 2, 2, 2);
		}
		imageView.setImageResource(imageIds[position]);
		return imageView;
	}
}
