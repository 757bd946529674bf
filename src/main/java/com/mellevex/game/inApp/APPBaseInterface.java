/*
 * Callbacks that the SDK classes call on the game, each keyed by a product ID, a reason, an open
 * ID or a function name.
 */
package com.mellevex.game.inApp;

/**
 * The game's side of the E2W SDK: purchase, login and function results come back through it.
 */
public interface APPBaseInterface {
	void onPurchaseSuccessCallBack(String strProductId);

	void onPurchaseFailedCallBack(String strProductId);

	void onPurchaseCancelCallBack(String strProductId);

	void onLoginCancelCallBack(String strReason);

	void onLoginFailedCallBack(String strReason);

	void onLoginSuccessCallBack(String strOpenId);

	/**
	 * Receives names such as "SplashEnd", "ExitGame" and "ShareResult0".
	 */
	void onFunctionCallBack(String strFunctionName);
}
