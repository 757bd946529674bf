/*
 * Stand-in for Tencent's single-game ad SDK (an ad service, not served by any registry): it shows
 * no ads, and its calls do nothing.
 */
package com.tencent.singlegame.adsdk;

public class AdSDK {
	public static void setLoginData(String loginType, String appId, String openId, int platform) {
	}

	public static void showStartAdView() {
	}
}
