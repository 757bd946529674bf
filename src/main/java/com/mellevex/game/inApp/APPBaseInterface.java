package com.mellevex.game.inApp;

/**
 * The game's side of the E2W SDK: purchase, login and function results come back through it.
 */
public interface APPBaseInterface {
	void onPurchaseSuccessCallBack(String strProductId);

	void onPurchaseFailedCallBack(String strProductId);

	void onPurchaseCancelCallBack(String strProductId);

	void onLoginCancelCallBack(String arg0);

	void onLoginFailedCallBack(String arg0);

	void onLoginSuccessCallBack(String arg0);

	void onFunctionCallBack(String strFunctionName);
}
