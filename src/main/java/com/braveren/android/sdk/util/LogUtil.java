/*
 * Writes debug log lines only while the shared debug flag is on.
 */
package com.braveren.android.sdk.util;

import android.util.Log;

public class LogUtil {

	public static boolean debug;

	public static void log(String tag, String msg) {
		if (debug) {
			Log.d(tag, msg);
		}
	}
}
