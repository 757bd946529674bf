/*
 * Forwards a payment result to an InAppMobileMarket: code 1 means success, 3 canceled and 2
 * failed, each with an empty message. Any other code only logs the product description.
 */
package com.mellevex.game.inApp;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

class PurchaseCallback
implements GameInterface.IPayCallback
{
	final InAppMobileMarket market;

	PurchaseCallback(InAppMobileMarket market)
	{
		this.market = market;
	}
	public void onResult(int resultCode, String billingIndex, Object obj)
	{
		switch (resultCode)
		{
		case 1:
			this.market.onPurchaseSuccess("");
			break;
		case 3:
			this.market.onPurchaseCanceled("");
			break;
		case 2:
			this.market.onPurchaseFailed("");
			break;
		default:
			Log.e("IAP", market.mProductDescription);
		}
	}
}
