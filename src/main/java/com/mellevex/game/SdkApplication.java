/*
 * Stores the Application statically when APPApplicationInit runs, for E2WApp's meta-data lookup
 * and for China Mobile billing.
 */
package com.mellevex.game;

import android.app.Application;

/**
 * Application part of the E2W SDK: keeps the application, so the SDK reaches it before any
 * activity exists.
 */
public class SdkApplication {
	public static Application application;

	public void APPApplicationInit(Application app) {
		application = app;
		E2WApp.LogLocal("[SdkApplication]->APPApplicationInit " + app.getPackageName());
	}
}
