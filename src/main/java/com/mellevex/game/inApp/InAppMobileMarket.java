/*
 * Starts a China Mobile charge for the product and turns each of the three outcomes into the
 * game's success, cancel or failure callback for that product.
 */
package com.mellevex.game.inApp;

import com.mellevex.game.E2WApp;
import com.mellevex.game.SdkApplication;

import cn.cmgame.billing.api.GameInterface;

/**
 * China Mobile carrier billing: GameInterface answers through PurchaseCallback.
 */
public class InAppMobileMarket extends InAppBase {
	/**
	 * ID of the latest purchase, which all three results report; a second purchase made before the
	 * first one answers replaces it.
	 */
	String mProductDescription;

	@Override
	public void purchase(String productId) {
		mProductDescription = productId;
		E2WApp.LogLocal("[InAppMobileMarket]->purchase " + productId);
		// Passes this instance to PurchaseCallback.
		GameInterface.doBilling(SdkApplication.application, productId, new PurchaseCallback(this));
	}

	/**
	 * The argument is ignored here; the stored product ID goes to the game.
	 */
	void onPurchaseSuccess(String s) {
		mAppCallback.onPurchaseSuccessCallBack(mProductDescription);
	}

	void onPurchaseCanceled(String s) {
		mAppCallback.onPurchaseCancelCallBack(mProductDescription);
	}

	void onPurchaseFailed(String s) {
		mAppCallback.onPurchaseFailedCallBack(mProductDescription);
	}
}
