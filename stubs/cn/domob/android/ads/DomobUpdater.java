// Stand-in for the Domob ad SDK's update check: the ad service is not rebuilt, so it checks nothing.
package cn.domob.android.ads;

import android.content.Context;

public class DomobUpdater {
	public static void checkUpdate(Context context, String publisherId) {
	}
}
