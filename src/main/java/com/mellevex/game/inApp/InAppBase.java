/*
 * Stores the game's callback in one static field that every in-app class and E2WApp read, and
 * fails every purchase when no carrier billing applies.
 */
package com.mellevex.game.inApp;

import com.mellevex.game.E2WApp;

/**
 * Billing with no carrier behind it, and the base of every in-app class: holds the game's callback
 * for all of them.
 */
public class InAppBase {
	/** The game's callback, given to E2WApp.InitCarriers. */
	public static APPBaseInterface mAppCallback;

	/** Reports a WeChat share result to the game: 0 ok, 1 cancel, 2 denied, 3 other. */
	public static void ShareResult(int result) {
		E2WApp.LogLocal("[InAppBase]->ShareResult " + result);
		// The code is appended to the name: a cancelled share sends "ShareResult1".
		mAppCallback.onFunctionCallBack("ShareResult" + result);
	}

	/** No carrier billing is available here, so every purchase fails. */
	public void purchase(String productId) {
		E2WApp.LogLocal("[InAppBase]->purchase " + productId + ": no carrier billing");
		// The failure reaches the game before purchase returns.
		mAppCallback.onPurchaseFailedCallBack(productId);
	}
}
