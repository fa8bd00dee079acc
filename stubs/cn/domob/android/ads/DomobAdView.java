// Stand-in for the Domob ad SDK's banner view: the ad service is not rebuilt. A plain grey View of
// the asked size ("WIDTHxHEIGHT" in dp) that fetches and shows no ad.
package cn.domob.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class DomobAdView extends View {
	private final int widthDp;
	private final int heightDp;

	public DomobAdView(Context context, String publisherId, String accessKey, String size) {
		super(context);
		String[] wh = size.split("x");
		widthDp = Integer.parseInt(wh[0]);
		heightDp = Integer.parseInt(wh[1]);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setKeyword(String keyword) {
	}

	public void setAdEventListener(DomobAdEventListener listener) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(widthDp * density), Math.round(heightDp * density));
	}
}
