/*
 * Connects the game to the E2W SDK: InitE2WSDK stores the activity, InitCarriers stores the game's
 * callback and picks billing from the SIM's operator code, and InitChannel reads the channel ID,
 * registers MsdkCallback and reports the splash end. They must run in that order, since the later
 * two read the stored activity, and purchaseProduct and ExitGame need the billing object and the
 * callback. Meta-data comes from the application that SdkApplication kept, and the lifecycle
 * methods pass straight through to MSDK.
 */
package com.mellevex.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.mellevex.game.inApp.APPBaseInterface;
import com.mellevex.game.inApp.InAppBase;
import com.mellevex.game.inApp.InAppMobileMarket;
import com.mellevex.game.inApp.InAppWXGAME;
import com.mellevex.game.inApp.MsdkCallback;
import com.tencent.msdk.api.WGPlatform;

import java.util.Arrays;

/**
 * The E2W SDK as the game sees it: carrier billing picked by the SIM, the channel (MSDK sign-in)
 * and its splash, the exit dialog and the lifecycle hand-off to MSDK.
 */
public class E2WApp {
	/** The game's engine; QinConst.Unity for a Unity game, 0 for this native one. */
	public static int Platform = 0;

	/** MCC+MNC codes of China Mobile; its SIMs pay through InAppMobileMarket. */
	private static final String[] CHINA_MOBILE_OPERATORS = {"46000", "46002", "46004", "46007", "46008"};

	private Activity mActivity;
	/**
	 * Null until InitCarriers runs; then InAppMobileMarket for a China Mobile SIM and InAppBase
	 * for any other.
	 */
	private InAppBase mBilling;
	private String mChannelSortID;

	public static void LogLocal(String strMessage) {
		Log.d(QinConst.TAG, strMessage);
	}

	public void InitE2WSDK(Context context) {
		// The cast throws ClassCastException unless the context is an Activity; InAppWXGAME needs
		// this activity to show its waiting dialog.
		mActivity = (Activity) context;
		InAppWXGAME.instance = mActivity;
		LogLocal("[E2WApp]->InitE2WSDK");
	}

	public void InitCarriers(APPBaseInterface callback) {
		InAppBase.mAppCallback = callback;
		TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getSimOperator();
		// getSimOperator gives MCC+MNC, or an empty string without a SIM: "46002" picks
		// InAppMobileMarket, while "46001" or "" picks InAppBase, whose purchases always fail.
		mBilling = Arrays.asList(CHINA_MOBILE_OPERATORS).contains(operator) ? new InAppMobileMarket() : new InAppBase();
		LogLocal("[E2WApp]->InitCarriers operator=" + operator + " billing=" + mBilling.getClass().getSimpleName());
	}

	public void InitChannel(final APPBaseInterface callback) {
		Bundle meta = getMetaData();
		// A missing meta-data bundle or key gives null; a CH that the manifest gives as a number
		// is kept as an Integer, and getString then gives null too.
		mChannelSortID = meta == null ? null : meta.getString("CH");
		// From here on, MSDK login, wakeup and relation results go to MsdkCallback.
		WGPlatform.WGSetObserver(new MsdkCallback(mActivity));
		LogLocal("[E2WApp]->InitChannel CH=" + mChannelSortID);
		// The channel splash is over once the UI thread comes back to its queue.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onFunctionCallBack("SplashEnd");
			}
		});
	}

	public String GetChannelSortID() {
		return mChannelSortID;
	}

	/** The unlock price from the application meta-data "PRICE"; 0 when it is absent. */
	public int GetUnlockPrice() {
		Bundle meta = getMetaData();
		// getInt also falls back to 0 when PRICE holds a value that is not an integer.
		return meta == null ? 0 : meta.getInt("PRICE", 0);
	}

	public void purchaseProduct(String productId) {
		LogLocal("[E2WApp]->purchaseProduct " + productId);
		// Throws NullPointerException if InitCarriers has not run, because mBilling is still null.
		mBilling.purchase(productId);
	}

	public void ExitGame() {
		new AlertDialog.Builder(mActivity)
			.setMessage("Exit the game?")
			.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// Reads the callback that InitCarriers stored. The No button has no listener,
					// so it only dismisses the dialog.
					InAppBase.mAppCallback.onFunctionCallBack("ExitGame");
				}
			})
			.setNegativeButton(android.R.string.no, null)
			.create()
			.show();
	}

	public void onPause() {
		// Each lifecycle method forwards to the MSDK method of the same name.
		WGPlatform.onPause();
	}

	public void onResume() {
		WGPlatform.onResume();
	}

	public void onRestart() {
		WGPlatform.onRestart();
	}

	public void onStop() {
		WGPlatform.onStop();
	}

	private Bundle getMetaData() {
		// SdkApplication.APPApplicationInit must have run first, or app is null here.
		Context app = SdkApplication.application;
		try {
			// metaData is null when the manifest declares none, and callers treat that the same as
			// a missing key.
			return app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			// On this path the callers fall back to their defaults: a null channel ID and a price
			// of 0.
			LogLocal("[E2WApp]->no meta-data: " + e.getMessage());
			return null;
		}
	}
}
