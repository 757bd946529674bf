/*
 * Serves as the activity WeChat returns to after a share. onCreate and onNewIntent pass the
 * incoming intent to an IWXAPI, which calls back onReq or onResp here. onResp turns the response
 * error code into a numeric share result on an InAppBase and closes the activity.
 */
package com.CalleRo.Machinarium.E2W.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mellevex.game.E2WApp;
import com.mellevex.game.inApp.InAppBase;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	private InAppBase mBaseInApp = null;
	private IWXAPI api;
	private static final String APP_ID = "YOUR_WECHAT_APP_ID";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, APP_ID, false);
		api.registerApp(APP_ID);
		api.handleIntent(getIntent(), this);
		E2WApp.LogLocal("[WXEntryActivity]->onCreate");
		mBaseInApp = new InAppBase();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see this newer intent instead of the
		// one that first created the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
		E2WApp.LogLocal("[WXEntryActivity]->onNewIntent");
	}

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		// Any code other than the three named ones reports 3, and every branch calls finish, so
		// the activity closes once a response arrives.
		switch(resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			mBaseInApp.ShareResult(0);
			finish();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			mBaseInApp.ShareResult(1);
			finish();
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			mBaseInApp.ShareResult(2);
			finish();	
			break;
		default:
			mBaseInApp.ShareResult(3);
			finish();	
			break;
		}
	}
	
	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
	}
	
}
