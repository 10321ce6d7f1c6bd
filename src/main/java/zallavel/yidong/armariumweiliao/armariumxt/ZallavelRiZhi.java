/*
 * Thin static pass-throughs to android.util.Log at four levels, with the tag and message
 * unchanged.
 */
package zallavel.yidong.armariumweiliao.armariumxt;

import android.util.Log;

/**
 * 应用的日志，交给 android.util.Log
 */
public class ZallavelRiZhi {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
