// Stand-in for the Cluify location SDK: start only logs.
package com.cluify.android;

import android.content.Context;
import android.util.Log;

public class CluifyManager {
	public static void start(Context context) {
		Log.i("CluifyManager", "started for " + context.getPackageName());
	}
}
