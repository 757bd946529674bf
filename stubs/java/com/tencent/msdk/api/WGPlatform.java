/*
 * Stand-in for Tencent MSDK (sign-in and sharing; not served by any registry): it keeps the
 * observer; a login answers at once that WeChat is not installed (flag 2000), as on a device
 * without it; logout and the lifecycle calls do nothing.
 */
package com.tencent.msdk.api;

public final class WGPlatform {
	private static WGPlatformObserver observer;

	public static void WGSetObserver(WGPlatformObserver platformObserver) {
		observer = platformObserver;
	}

	public static void WGLogin(int platform) {
		LoginRet ret = new LoginRet();
		ret.flag = 2000;
		ret.platform = platform;
		ret.desc = "WeChat not installed";
		if (observer != null) observer.OnLoginNotify(ret);
	}

	public static void WGLogout() {
	}

	public static void onPause() {
	}

	public static void onResume() {
	}

	public static void onRestart() {
	}

	public static void onStop() {
	}
}
