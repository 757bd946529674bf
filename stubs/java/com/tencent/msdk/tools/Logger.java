/*
 * Stand-in for Tencent MSDK (sign-in and sharing; not served by any registry): its debug log.
 */
package com.tencent.msdk.tools;

import android.util.Log;

public class Logger {
	public static void d(String msg) {
		Log.d("MSDK", msg);
	}
}
