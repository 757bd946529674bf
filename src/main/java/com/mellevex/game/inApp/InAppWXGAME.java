/*
 * Tracks the MSDK sign-in in static fields, so the short-lived instances that MsdkCallback or the
 * tests create all share one state. WeChat_Login marks the login as WeChat, shows a cancelable
 * waiting dialog on the stored activity and asks MSDK to log in, and stopWaiting closes that
 * dialog later. Results reach the game through letUserLogin, onLoginFailed or LoginSResult, which
 * sends to Unity instead when E2WApp.Platform says so.
 */
package com.mellevex.game.inApp;

import android.app.Activity;
import android.app.ProgressDialog;

import com.mellevex.game.E2WApp;
import com.mellevex.game.QinConst;
import com.tencent.msdk.api.WGPlatform;
import com.unity3d.player.UnityPlayer;

/**
 * Tencent sign-in state (WeChat or QQ through MSDK), kept in static fields so that each
 * MsdkCallback call sees it.
 */
public class InAppWXGAME extends InAppBase {
	public static boolean online = false;
	public static boolean isLogin = false;
	public static String openId;
	public static String pf;
	public static String pfKey;
	public static int platform;
	public static boolean NoShowSucc = false;
	/** The login under way: 1 WeChat, 2 QQ. */
	public static int CourrentLogin = 0;
	/** The game's activity, for toasts and the waiting dialog. */
	public static Activity instance;

	/**
	 * Static, so stopWaiting on any instance closes a dialog that another instance opened.
	 */
	private static ProgressDialog mWaiting;

	public final String qqAppId = "YOUR_QQ_APP_ID";
	public final String wxAppId = "YOUR_WECHAT_APP_ID";

	public void stopWaiting() {
		if (mWaiting != null) {
			mWaiting.dismiss();
			// Set to null after dismissing, so a second call does nothing.
			mWaiting = null;
		}
	}

	public void WeChat_Login() {
		CourrentLogin = 1;
		E2WApp.LogLocal("[InAppWXGAME]->WeChat_Login");
		// Needs the instance that E2WApp.InitE2WSDK set; the last true lets the user cancel the
		// dialog.
		mWaiting = ProgressDialog.show(instance, null, "Please wait...", true, true);
		WGPlatform.WGLogin(1);
	}

	public void letUserLogin() {
		online = true;
		isLogin = true;
		// openId must be stored before this call, because its current value is what the game
		// receives.
		mAppCallback.onLoginSuccessCallBack(openId);
	}

	public void letUserLogout() {
		online = false;
		isLogin = false;
		WGPlatform.WGLogout();
	}

	public void onLoginFailed(String s) {
		mAppCallback.onLoginFailedCallBack(s);
	}

	public void LoginSResult(String code) {
		// The default Platform of 0 differs from Unity's 1, so a native game gets the code through
		// onFunctionCallBack.
		if (E2WApp.Platform == QinConst.Unity) QinUnityMessage("DontDestroy_Qin", "LoginSResult", code);
		else mAppCallback.onFunctionCallBack(code);
	}

	public void QinUnityMessage(String object, String method, String message) {
		if (E2WApp.Platform == QinConst.Unity) UnityPlayer.UnitySendMessage(object, method, message);
	}
}
