/*
 * Application subclass that, when the process starts, records itself in the static instance field,
 * runs the platform Application setup, and then creates an SdkApplication and initialises it with
 * this application.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.mellevex.game.SdkApplication;

public class ChinaE2WUNILauncher extends Application {

  public static ChinaE2WUNILauncher instance;
  private Context context;

  SdkApplication sdkapp_m;

@Override
  public void onCreate() {
    try {
    // Set first, so the static instance is available even if a later step throws.
    instance = this;
    context = this;
//---------------------------------------------------------------------
// CHINA E2W UNI
//---------------------------------------------------------------------
      MGJ_Log.p("<E2W-LAUNCHER> based on UnicomApplicationWrapper");
      Log.e("E2W", "application->UnicomApplicationWrapper");
      Log.e("E2W", "onCreate()");
      MGJ_Log.p("<E2W-LAUNCHER> onCreate");
      super.onCreate();
      Log.e("E2W", "new SdkApplication");
      MGJ_Log.p("<E2W-LAUNCHER> new SdkApplication");
      sdkapp_m = new SdkApplication();
      Log.e("E2W", "APPApplicationInit(this)");
      MGJ_Log.p("<E2W-LAUNCHER> APPApplicationInit");
      sdkapp_m.APPApplicationInit(this);
      Log.e("E2W", "onCreate finished");
      MGJ_Log.p("<E2W-LAUNCHER> onCreate finished");
//---------------------------------------------------------------------
    } catch (Exception err) {
      Log.e("<E2W-SDK>", " err= " + err);
      err.printStackTrace();
    }
  }

}
