/*
 * Android NativeActivity that joins a native game library to the E2WApp payment and channel SDK
 * and to native code through numbered MGJ_Native commands. onCreate publishes the activity in the
 * static MGJ_Config and sends startup commands to native code. It then reads the channel from
 * manifest metadata, starts a MGJ_NativeSignalThread, initializes E2WApp with one shared
 * APPBaseInterface callback, allocates the shared save buffer and sets up immersive full screen.
 * Purchase and exit requests from other threads are posted to the UI thread and passed to E2WApp,
 * whose callbacks report results through MGJ_Utils. Lifecycle events go to the superclass first
 * and then to E2WApp.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

import android.app.AlertDialog;
import android.app.NativeActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.mellevex.game.E2WApp;
import com.mellevex.game.inApp.APPBaseInterface;

import java.nio.ByteBuffer;

public class ActivityBase extends NativeActivity 
{ 
   static {
    // Runs when the class is first loaded, before onCreate, so the rfapp library is loaded by the
    // time onCreate makes its first native call.
    System.loadLibrary("rfapp");
   }

// SPECIFIC IAP DETAILS
   private String MGJ_IAP_GameID_Str;
   private String MGJ_IAP_GameName_Str;
   private String MGJ_IAP_ToolID_Str;
   private String MGJ_IAP_Serial_Str;
   /**
    * Static, so the last product id given to MGJ_IAP_Buy_Runnable_Proc_E2WUNI can be read without
    * an activity reference.
    */
   public static String MGJ_IAP_PID_Saved_Str;
   private String MGJ_IAP_Price_Str; 
   private String MGJ_IAP_Description_Str; 
//=============================================================================  
   private static final int RC_UNUSED = 11999;
   public static final boolean mJoystickEnabled = false;
   /**
    * Created in MGJ_E2WUNI_Initialize during onCreate, and the lifecycle overrides below call into
    * it, so they depend on that initialization having run.
    */
   public E2WApp E2WUNI_m;
//=============================================================================  
   static AmazonGamesClient AmazonClient_m;
   private static AmazonGamesCallback AmazonCallback_m;
   int AmazonGamepad_Controller_CurrentN_m = 0;
   //
   MGJ_GooglePlay_Helper GooglePlayUtil_m = new MGJ_GooglePlay_Helper(this);
//============================================================================= 
   public static APPBaseInterface E2WAppCall_m = null;   	   


//==============================================================================  
   void OnDestroy_BaseEx()
   {
    MGJ_Log.p("<ACTIVITY BASE> onDestroy\n");    
   }   


 @Override
 protected void onDestroy() {
	  super.onDestroy();
    }   

//============================================================================= 
void MGJ_Activity_ImmersiveMode()
 {
   // IMMERSIVE_STICKY exists only from API 19 (KitKat), so older devices keep their default system
   // bars.
   if (getApiLevel() >= Build.VERSION_CODES.KITKAT)
   {
    int uiOptions =  View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                  | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION 
                  | View.SYSTEM_UI_FLAG_FULLSCREEN         
                  | View.SYSTEM_UI_FLAG_LOW_PROFILE
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    // The system clears these flags when the bars are revealed, which is why onResume,
    // onWindowFocusChanged and the visibility listener apply them again.
    getWindow().getDecorView().setSystemUiVisibility(uiOptions);
   }                    
 }

//=============================================================================  
void MGJ_ChinaMobile_Initialize()
{
}

//============================================================================= 
void MGJ_E2WUNI_Initialize()
{
   MGJ_Log.p("<E2W-SDK> Initialize called.");

	 //CALLBACK ------------------------------------------------------------------------------------------------------------

     MGJ_Log.p("<E2W-SDK> new E2WApp()");
	 // If this or any later step throws, the exception goes up to the catch in onCreate and the
	 // remaining init steps are skipped.
	 E2WUNI_m =new E2WApp();
     
     MGJ_Log.p("<E2W-SDK> new  APPBaseInterface()");
     // Every purchase outcome becomes MGJ_Freemium_PayResult(1, code), with code 1 for success, 0
     // for failure and 2 for cancel. Login events are only logged.
     E2WAppCall_m = new APPBaseInterface() {	
         public void onPurchaseSuccessCallBack(String strProductId) 
         {
		  MGJ_Log.p("<E2W-SDK> onCreate onPurchaseSuccessCallBack strProductId="+strProductId);
          MGJ_Utils.MGJ_Freemium_PayResult(1,1); // 1 == RESULT SUCCEEDED
         }
		 
         public void onPurchaseFailedCallBack(String strProductId) 
         {
		  MGJ_Log.p("<E2W-SDK> onCreate onPurchaseFailedCallBack, strProductId="+strProductId);
          MGJ_Utils.MGJ_Freemium_PayResult(1,0); // 0 == RESULT FAILED
         }
		 		 
		 public void onPurchaseCancelCallBack(String strProductId)    
         {
		  MGJ_Log.p("<E2W-SDK> onCreate onPurchaseCancelCallBack");
          MGJ_Utils.MGJ_Freemium_PayResult(1,2); // 2 == RESULT CANCEL
         }
		 
		 public void onLoginCancelCallBack(String strReason)   
         {
		  Log.e("E2W","onCreate onLoginCancelCallBack arg0="+strReason);		  
		  MGJ_Log.p("<E2W-SDK> onLoginCancelCallBack called");
         }
		 
		 public void onLoginFailedCallBack(String strReason)   
         {
		  Log.e("E2W","onCreate onLoginFailedCallBack arg0="+strReason);		  		  
		  MGJ_Log.p("<E2W-SDK> onLoginFailedCallBack called");
         }
		 
		 public void onLoginSuccessCallBack(String strOpenId)   
         {
		  Log.e("E2W","onCreate onLoginSuccessCallBack arg0="+strOpenId);		  		  
		  MGJ_Log.p("<E2W-SDK> onLoginSuccessCallBack called");
         }
		 
         public void onFunctionCallBack(String strFunctionName)
         {
          Log.e("E2W","onCreate onFunctionCallBack arg0="+strFunctionName);
		  
          // Matches on the exact function name. Names other than the three below are logged and
          // otherwise ignored.
          if (strFunctionName.equals("ExitGame"))
          {
		   MGJ_Log.p("<E2W-SDK> Exit called via E2W");
           Log.e("E2W","ExitGame");
           // Finishes the activity with RESULT_CANCELED directly, without going through
           // MGJ_E2WUNI_Exit.
           MGJ_Exit_Quick();
          } else
          if (strFunctionName.equals("UnlockGame"))
	   	  {
		   Log.e("E2W","UnlockGame");
           MGJ_Log.p("<E2W-SDK> NOT IMPLEMENTED");
	      } else
          if (strFunctionName.equals("SplashEnd"))
	   	  {
		   Log.e("E2W","SplashEnd");
           MGJ_Log.p("<E2W-SDK> SPLASH END");		   
		   // Passes the end of the splash to native code as command 16 with zero parameters.
		   MGJ_Native.native_CommandJVM(16, 0, 0 ,0); 			
	      }
         }
      };
	  
	 MGJ_Log.p("<E2W-SDK> InitE2WSDK()");
     Log.e("E2W","4->InitE2WSDK");	  
	 // The SDK gets the context that onCreate stored in MGJ_Config, so onCreate must set
	 // MGJ_Activity_Context before calling this method.
	 E2WUNI_m.InitE2WSDK(MGJ_Config.MGJ_Activity_Context);
	 
	 MGJ_Log.p("<E2W-SDK> InitCarriers()");		    
     Log.e("E2W","5->InitCarriers");
	 // InitChannel receives the same callback object as InitCarriers, so both report through the
	 // handlers above.
	 E2WUNI_m.InitCarriers(E2WAppCall_m);
	  
	 MGJ_Log.p("<E2W-SDK> InitChannel()");	 
     Log.e("E2W","6->InitChannel");	  
	 E2WUNI_m.InitChannel(E2WAppCall_m);         
	  
	 MGJ_Log.p("<E2W-SDK> GetPrice()");
  	 Log.e("E2W","7->GetPrice");	 
	 MGJ_Utils.MGJ_UnlockPrice_Determine();
	  
	 MGJ_Log.p("<E2W-SDK> GetChannelSortID()");	 	  
     Log.e("E2W","8->GetChannelSortID");	  
	  //SortID
	  String strSortID = E2WUNI_m.GetChannelSortID();
	  MGJ_Log.p("<E2W-SDK> SortID = "+strSortID);
	  Log.e("E2W","SortID = "+strSortID);
	  
	  //StoreID: first four characters of the SortID, padded with '-'
      String strStoreID4Chars="";
      // For example, a SortID of "AB" gives "AB--", "12345" gives "1234" and an empty SortID gives
      // "----". A null SortID throws at length() and is caught in onCreate, which leaves the
      // StoreID unset.
      for(int i=0;i<4;i++)
      {
       if (i<strSortID.length())
       {strStoreID4Chars += strSortID.charAt(i);}
       else
      {strStoreID4Chars += "-";}
      }
      MGJ_Config.MGJ_StoreID_String = strStoreID4Chars;
     MGJ_Log.p("<E2W-SDK> StoreID: "+strStoreID4Chars);	 	  
     	  
	  
    Log.e("E2W","9->Init ended");
    MGJ_Log.p("<E2W-SDK> Init ended");	  
	 
}

//=============================================================================  
void MGJ_E2WSDK_Initialize()
{
}

//=============================================================================  
void MGJ_ChinaTelecom_Initialize()
{   MGJ_Log.p("MGJ_ChinaTelecom_Initialize");
}
//=============================================================================  
void MGJ_ChinaUnicom_Initialize()
{
}

//=============================================================================  
void MGJ_ChinaXiaomi_Initialize()
{
}

//=============================================================================
public void MGJ_IAP_Buy_Launcher(String pid)
{   
    MGJ_Log.p("<BASE> MGJ_IAP_Buy_Launcher");
	
	// Both values are reset on the calling thread before the purchase is posted, so the result of
	// an earlier purchase is cleared before the new one can report.
	MGJ_Config.MGJ_PAY_ItemIdentifierN = 0;
    MGJ_Config.MGJ_PAY_ResultN = 0;
   
    // The purchase runs on the UI thread, whatever thread calls this method.
    runOnUiThread(new Runnable() 
    { 
        public void run() 
        {          
         MGJ_Log.p("<BASE-runable> MGJ_IAP_Buy_Launcher::run()");
         if (MGJ_Config.MGJ_CHINA_MULTIPLE_OPERATOR_CurrentN == 1) {}
         if (MGJ_Config.MGJ_CHINA_MULTIPLE_OPERATOR_CurrentN == 2) {}
         if (MGJ_Config.MGJ_CHINA_MULTIPLE_OPERATOR_CurrentN == 3) {}
         MGJ_IAP_Buy_Runnable_Proc_E2WUNI(pid);
        } 
    }); 
	
}

//=============================================================================
public void MGJ_IAP_Buy_Runnable_Proc_E2WSDK(String pid) 
{ 
}
//=============================================================================
public void MGJ_IAP_Buy_Runnable_Proc_E2WUNI(String pid) 
{ 

	   MGJ_Log.p("<E2W-UNI> Calling e2w.purchaseProduct");
       // Records pid, but the SDK is always asked for the "UnlockGame" product, whatever pid is.
       MGJ_IAP_PID_Saved_Str = pid;
      
       try
       {
        // An exception is logged and swallowed, so no PayResult is reported and the zeroed values
        // from MGJ_IAP_Buy_Launcher stay in place.
        E2WUNI_m.purchaseProduct("UnlockGame");
       } catch(Exception E) 
           {
            Log.e("<E2W-UNI>", "Pay Exception="+E);
		     E.printStackTrace();
          }
	  MGJ_Log.p("<E2W-UNI> calling e2w.purchaseProduct done.");


}
//=============================================================================
public void MGJ_IAP_Buy_Runnable_Proc_ChinaUC(String pid) 
{
}
//=============================================================================
public void MGJ_IAP_Buy_Runnable_Proc_Test(String pid) 
{ 
   //UNLOCK DIALOG BOX ---------------------------------------------------------
   AlertDialog.Builder builder = new AlertDialog.Builder(MGJ_Config.MGJ_Activity_Context);
   // Shows a YES/NO dialog on the stored activity context in place of a real purchase, so it must
   // run on the UI thread.
   builder.setTitle("Purchase dialog");   
   builder.setMessage("BUY?");   

  builder.setPositiveButton("YES!",new DialogInterface.OnClickListener() 
   {
    @Override
    public void onClick(DialogInterface dialog, int whichButton)
    {
     MGJ_Utils.MGJ_Freemium_PayResult(1,1); // 1 --> SUCCESS	
     dialog.dismiss();
    }    
   });
   
    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) 
					{ 
					 MGJ_Utils.MGJ_Freemium_PayResult(1,0); // 0 --> FAIL
					 dialog.dismiss();
					}
				});	  
	
	// The dialog stays cancelable, so closing it with Back calls neither listener and reports no
	// PayResult.
	AlertDialog alert = builder.create();	       	
    alert.show(); 
 
}
//=============================================================================
public void MGJ_IAP_Buy_Runnable_Proc_ChinaTelecom(String pid) 
{ 

}
//=============================================================================
public void MGJ_IAP_Buy_Runnable_Proc_Xiaomi(String pid) 
{
}
//=============================================================================
public void MGJ_IAP_Buy_Runnable_Proc_ChinaUnicom(String pid) 
{
 }
//=============================================================================
public void MGJ_IAP_Buy_Runnable_Proc_ChinaMobile(String pid) 
{ 

}

//=============================================================================
public void MGJ_Activity_Exit_Launcher()
{
 MGJ_Log.p("<ACTIVITY> MGJ_Activity_Exit_Launcher called");
 
 // Posted so the SDK exit runs on the UI thread, whatever thread calls this method.
 runOnUiThread(new Runnable() 
    { 
        public void run() 
        {
		 MGJ_Activity_Exit_Runnable_Proc();
		}
    });
}

//=============================================================================
void MGJ_Exit_Quick()
{
 MGJ_Log.p("MGJ_Exit_Quick");
 // Returns RESULT_CANCELED to whichever activity started this one. finish then starts the normal
 // teardown through onPause and onStop.
 setResult(RESULT_CANCELED);   
 finish(); 
}

//=============================================================================
void MGJ_E2WUNI_Exit()
{
 MGJ_Log.p("<ACTIVITY> MGJ_E2WUNI_Exit called");
 
 Log.e("E2W","ExitGame called"); 
  
 MGJ_Log.p("<E2W-SDK> calling ExitGame");  
 // Passes the exit to the SDK. This method does not finish the activity itself.
 E2WUNI_m.ExitGame();
 MGJ_Log.p("<E2W-SDK> ExitGame finished.");
 Log.e("E2W","ExitGame finished");
}

//============================================================================= 
 void MGJ_E2WSDK_Exit()
{   
}

//============================================================================= 
void MGJ_China360Exit()
{          
}
//=============================================================================  
void MGJ_ChinaBaiduExit()
{ 
} 
//=============================================================================  
void MGJ_Activity_Exit_Runnable_Proc()
{
 MGJ_Log.p("<ACTIVITY> MGJ_Activity_Exit_Runnable_Proc");   
 MGJ_E2WUNI_Exit();
}

//=============================================================================
public void MGJ_Amazon_GameCircle_Initialize(boolean useAchievements, boolean useWhispersync, boolean useLeaderboards, boolean bFirstRun)
{
}
//=============================================================================
public void MGJ_Amazon_GameCircle_Initialize2(boolean bFirstRun)
{   
   MGJ_Log.p("<AMAZON> Stating init...");
   // Turns on achievements only. Whispersync and leaderboards stay off.
   MGJ_Amazon_GameCircle_Initialize(true, false, false, bFirstRun);
   MGJ_Log.p("<AMAZON> Init finished.");   
}

//=============================================================================
public void MGJ_Amazon_GameCircle_Achievements_ShowOverlay()
{
	 MGJ_Log.p("<AMAZON> MGJ_Amazon_GameCircle_Achievements_ShowOverlay");   

}

//=============================================================================
public void MGJ_Amazon_GameCircle_Achievements_Unlock(String achievementId)
{
	 MGJ_Log.p("<AMAZON> MGJ_Amazon_GameCircle_Achievements_Unlock"+achievementId);   

}
 
//=============================================================================
public void MGJ_Amazon_GameCircle_Achievements_Update(String achievementId, float percentComplete,String developerPayload) 
{
	MGJ_Log.p("MGJ_Amazon_GameCircle_Achievements_Update "+achievementId+" "+percentComplete+" "+developerPayload);   

}  
//=============================================================================
public void MGJ_Amazon_GameCircle_Leaderboards_ShowOverlay(String leaderboardId) 
{
 	 MGJ_Log.p("<AMAZON> MGJ_Amazon_GameCircle_Leaderboards_ShowOverlay "+ leaderboardId);   
}

//=============================================================================
public void MGJ_Amazon_GameCircle_Leaderboards_ShowOverlay() 
{
 	 MGJ_Log.p("<AMAZON> MGJ_Amazon_GameCircle_Leaderboards_ShowOverlay");   
}

//=============================================================================
public void MGJ_Amazon_GameCircle_SubmitScore(String leaderboardId, final long score) 
{
    MGJ_Log.p("<AMAZON> MGJ_Amazon_GameCircle_SubmitScore -- id: "+leaderboardId+" -- score: "+score);

     
}

 //MGJ_Activity_UI_ChangeListener
//=============================================================================
public void MGJ_Activity_UI_ChangeListener()
{
   final View decorView= getWindow().getDecorView();
   decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() 
   {
      @Override
      public void onSystemUiVisibilityChange(int visibility) 
     {
      // Re-enter immersive mode once the system bars become visible again
      if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
      {
	   // Uses the same flag set as MGJ_Activity_ImmersiveMode without an API check, because
	   // onCreate registers this listener only on API 19 and above.
	   decorView.setSystemUiVisibility(
	   View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
	   View.SYSTEM_UI_FLAG_FULLSCREEN | 
	   View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
	   View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
	   View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
	   View.SYSTEM_UI_FLAG_LOW_PROFILE |
	   View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

      decorView.requestFocus();

     }
     }
    });
}

//=============================================================================
@Override
protected void onNewIntent(Intent intent) 
{
    MGJ_Log.p("<ACTIVITY BASE> onNewIntent");
    // Only logs and defers to NativeActivity. setIntent is not called, so getIntent still returns
    // the launching intent.
    super.onNewIntent(intent);
}

//=============================================================================
   @Override
   public void onPause() //---------------------------------------------------------
    {
  	  MGJ_Log.p("<ACTIVITY BASE> onPause");        
      // Superclass first, then E2WApp. onRestart, onResume and onStop follow the same order.
      super.onPause();
	  E2WUNI_m.onPause();
    }
 //----------------------------------------------------------------------------
    @Override
     protected void onRestart() 
    {
  	 MGJ_Log.p("<JAVA> onRestart");  
        super.onRestart();
       	E2WUNI_m.onRestart();
    }
//----------------------------------------------------------------------------
  @Override
  public void onResume() 
  {
   MGJ_Log.p("<BASE>onResume");
   super.onResume();
   MGJ_Log.p("<******> R1 <******>");

  // Applies the immersive flags again, because they may have been cleared while the activity was
  // in the background.
  MGJ_Activity_ImmersiveMode();
   MGJ_Log.p("<******> R2 <******>");

   MGJ_Log.p("<******> R3 <******>");
   
   E2WUNI_m.onResume();
   MGJ_Log.p("<******> onResume ENDED <******>");  
  }  

  //=============================================================================
  @Override
  public void onWindowFocusChanged(boolean hasFocus) { 
    super.onWindowFocusChanged(hasFocus);
	// Runs on every focus change, gained or lost, so the flags come back after dialogs or the
	// notification shade have taken focus.
	MGJ_Activity_ImmersiveMode();
  }
  
//-----------------------------------------------------------------------------
// GooglePlay

public void MGJ_GooglePlay_Initialize()
{  
}

//=============================================================================  
public void onCreate(Bundle savedInstanceState) 
{   
        MGJ_Log.p("<ActivityBase> onCreate1");
        
          // Set first, because MGJ_E2WUNI_Initialize and the test purchase dialog read the context
          // from MGJ_Config rather than from this.
          MGJ_Config.MGJ_Activity_Context = this; 
          MGJ_Config.MGJ_Activity_Instance = this; //THIS is BASE
          
          boolean bDuplicateActivity;
          bDuplicateActivity=false;
          
          MGJ_Log.p("<ActivityBase> China region="+ MGJ_Config.MGJ_CHINA_Language_RegionB);
   		  
		  MGJ_Log.p("<ActivityBase> NATIVE TEST");
		  
		  if (bDuplicateActivity == true)
		  {
		  MGJ_Log.p("<QQ> Warning!Reduplicate game activity was detected. Activity will finish immediately.");
		  MGJ_Native.native_CommandJVM(2, 666, 666, 666);
		  finish(); 
		  } else
		  {
           // Commands 0, 1 and 18 are sent before super.onCreate, that is, before NativeActivity
           // starts its own native side.
           MGJ_Native.native_CommandJVM(0, 1, 2, 3);		  
		  
          // A device ID of 0 counts as absent: it is stored but not sent as command 1.
          int nDeviceBoundID = MGJ_Utils.MGJ_Device_ID_Unique32Bit();		  		  
   	      MGJ_Log.p(" MGJ_Device_ID_Unique32Bit = "+nDeviceBoundID);   
          MGJ_Config.MGJ_Device_ID_Unique32BitN = nDeviceBoundID;    		   
          if (nDeviceBoundID!=0)
          { MGJ_Native.native_CommandJVM(1, nDeviceBoundID, 0 ,0); }
  		

		  MGJ_Native.native_CommandJVM(18, MGJ_Config.MGJ_JAVA_VS_CPP_CONSISTENCY_NUMBER, 0, 0);

//===========		    	  		    		   	  
	   MGJ_Log.p("<ActivityBase> onCreate2");
	   super.onCreate(savedInstanceState);

	   // The CH metadata of the manifest is read and reported only when PDRM support is 1.
	   if (MGJ_Config.MGJ_PDRM_Support == 1)
	   {
        MGJ_Log.p("<ActivityBase> PDRM");       
        ApplicationInfo ai;
		int nID;
		String str = "?";
        try {
        // Without GET_META_DATA, metaData would be null.
        ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
         Bundle bundle = ai.metaData;
         // A missing metaData bundle or CH key leads to a NullPointerException, caught below.
         // Command 15 is then not sent and the operator stays unchanged.
         str = bundle.getString("CH");         
 		 // Each character code is added plus 50 times its index. For "AB" this gives (0*50+65) +
 		 // (1*50+66) = 181.
 		 nID  = 0;
		 // Channel checksum reported to native code
		 for (int i = 0; i < str.length(); i++) {nID+= i*50 + str.charAt(i);}
         MGJ_Log.p("<ActivityBase> Manifest CH <<< "+str+" >>> ("+nID+")"); 		  
		 MGJ_Native.native_CommandJVM(15, nID, 0, 0);
		 
		 		 
		 // Only a CH value of "E2WE" selects operator 4. Any other value leaves
		 // MGJ_CHINA_MULTIPLE_OPERATOR_CurrentN as it was.
		 if ("E2WE".equals(str))
		 { 
		  MGJ_Config.MGJ_CHINA_MULTIPLE_OPERATOR_CurrentN =  4; 
		 }
		 
       } catch (PackageManager.NameNotFoundException e) {
              MGJ_Log.p("<ActivityBase> onCreate: Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            MGJ_Log.p("<ActivityBase> onCreate: Failed to load meta-data, NullPointer: " + e.getMessage());
        }
	  }
	   
	   
	   
     MGJ_Log.p("<ONCREATE> creating MGJ_NativeSignalThread");
     // Started before E2WApp initialization, and neither joined nor kept here.
     Thread t = new Thread( new MGJ_NativeSignalThread() );
     t.start();   
     MGJ_Log.p("<ONCREATE> creating MGJ_NativeSignalThread done.");

//=============================================================================  
try
 {
  if (MGJ_Config.MGJ_CHINA_MULTIPLE_OPERATOR_CurrentN == 1)
  { }
  
  if (MGJ_Config.MGJ_CHINA_MULTIPLE_OPERATOR_CurrentN == 2)
  { }
  
  if (MGJ_Config.MGJ_CHINA_MULTIPLE_OPERATOR_CurrentN == 3) 
  { }
	 
  // An exception from the SDK setup is logged here and onCreate goes on, so the save buffer and
  // screen setup still run.
  MGJ_E2WUNI_Initialize();
  
 } catch(Exception E) 
 {
  MGJ_Log.p("<E2W Init> Exception --!!--ERROR--!!--");    
  Log.e("E2W","Exception catched");    
  E.printStackTrace(); 
 } 
//=============================================================================   
   
   MGJ_Log.p(">>> CURRENT API LEVEL = "+getApiLevel());
   
    MGJ_Log.p("<GP> ---> Cloud buffer alloc");	    
		  // A 64 KiB direct buffer, so native code can reach its memory without copying it.
		  MGJ_Config.MGJ_CloudSave_SharedBuffer = ByteBuffer.allocateDirect(65536);
		  
           int nApiLevel = getApiLevel();
		   // array() is called only when hasArray reports a backing array, because it throws
		   // otherwise. When there is none, MGJ_CloudSave_CloudBytes is not set here.
		   if (nApiLevel >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && MGJ_Config.MGJ_CloudSave_SharedBuffer.hasArray())
		   { MGJ_Config.MGJ_CloudSave_CloudBytes = MGJ_Config.MGJ_CloudSave_SharedBuffer.array(); }
		  		          
		  MGJ_Log.p("---> Shared save buffer report attempt");	    
		  // Native code receives this buffer object, so Java and native code share the same
		  // memory.
		  MGJ_Native.native_ReportSaveBufferCreated(MGJ_Config.MGJ_CloudSave_SharedBuffer);
	   // Freemium is on exactly when this is not a standalone full build.
	   if (!MGJ_Config.MGJ_STANDALONE_FULL_BUILD_EnabledB)
       { MGJ_Config.MGJ_Freemium_EnabledB = true; } else
   {
   	MGJ_Config.MGJ_Freemium_EnabledB = false;
   } 
    
   MGJ_Log.p("<FREEMIUM> Yes= "+MGJ_Config.MGJ_Freemium_EnabledB);   
      
   if (MGJ_Config.MGJ_Freemium_EnabledB)
   {
   	   // A positive result sends command 7 with the device ID as both the first and third
   	   // parameters. That ID is 0 if the lookup above returned 0.
   	   int nPurchased = MGJ_Utils.MGJ_DRM_Purchase_Check(); 
	   if ( nPurchased > 0 ) 
       {  MGJ_Log.p("<FREEMIUM> report to native");     MGJ_Native.native_CommandJVM(7, nDeviceBoundID, 0, nDeviceBoundID); }
	   
	    MGJ_Log.p("<CHINA CARRIER> report to native ID=" + MGJ_Config.MGJ_CHINA_MULTIPLE_OPERATOR_CurrentN + " FORCED="+ MGJ_Config.MGJ_CHINA_FAILSAFE_OPERATOR_UsedN);
	    // Sent whenever freemium is on, whether or not the game was purchased.
	    MGJ_Native.native_CommandJVM(14, MGJ_Config.MGJ_CHINA_MULTIPLE_OPERATOR_CurrentN, MGJ_Config.MGJ_CHINA_FAILSAFE_OPERATOR_UsedN, 0); 		
   
   }
   
//=============================================================================   
  MGJ_Log.p("---> Audio manager adjust");  
      
   // The hardware volume keys then change the music stream while this activity is in front.
   setVolumeControlStream(AudioManager.STREAM_MUSIC); 
      
   // Keeps the display on while this window is shown.
   this.getWindow().getDecorView().setKeepScreenOn(true); 
   MGJ_Log.p("---> KitKat Immersive mode");   
 //
   if (nApiLevel >= Build.VERSION_CODES.KITKAT)
   {
    // The visibility listener is registered only here, on API 19 and above.
    MGJ_Activity_ImmersiveMode();
    MGJ_Activity_UI_ChangeListener();	
   }
//=====    
		  }
 //   
 }
//-----------------------------------------------------------------------------
@Override
public void onStart() //--------------------------------------------------------- 
{
	 MGJ_Log.p("<ACTIVITY BASE> ++++ onStart");
     super.onStart();  
	 MGJ_Log.p("<ACTIVITY BASE> ++++ MGJ_Native.native_ReportSignInState"); 		
	 // onStart, onStop and SignInStartRunnable all report the same fixed sign-in state.
	 MGJ_Native.native_ReportSignInState(false, true);
}

//-----------------------------------------------------------------------------
@Override
public void onStop() //---------------------------------------------------------
{
	 MGJ_Log.p("<ACTIVITY BASE> <+--+--+--> onStop");     			
	 super.onStop();
     MGJ_Native.native_ReportSignInState(false, true);
	 E2WUNI_m.onStop();
}

//-----------------------------------------------------------------------------
@Override
public void onActivityResult(int request, int response, Intent data) //------

{
	 MGJ_Log.p("<ACTIVITY BASE> <+--+--+--> onActivityResult");
	// Only logs and passes the result on. request and response are not examined here.
	super.onActivityResult(request, response, data);
}

//=============================================================================
// GOOGLE CLOUD
//=============================================================================  

public void MGJ_SignOut()
{
    MGJ_Log.p("<ACTIVITY BASE> MGJ_SignOut");    
}

//=============================================================================  
public void MGJ_Freemium_Buy(int nItem)
{
    // Records a buy request as signal A = 2 with the item number in MGJ_Config. Nothing here
    // starts a purchase directly.
    MGJ_Config.MGJ_NativeSignalA = 2;
    MGJ_Config.MGJ_NativeSignalAParam1 = nItem;
}    

//=============================================================================
public void MGJ_WLinkOpen(String strLink) 
{
	MGJ_Utils.MGJ_WLink_Safe(strLink);
}

//=============================================================================
public void MGJ_SignalFromNative(int nSignal, int nParam1, int nParam2)
{
    // Stores the signal and its two parameters in slot C of MGJ_Config. Each call overwrites the
    // previous values.
    MGJ_Config.MGJ_NativeSignalC = nSignal;
    MGJ_Config.MGJ_NativeSignalCParam1 = nParam1;
	MGJ_Config.MGJ_NativeSignalCParam2 = nParam2;	
}
//#########################################################################    
 public void postStartSignIn() 
 {     MGJ_Log.p("<<Sign-in>> postStartSignIn"); 	  
 }

 public void postStartSignOut() 
 { 
 }
 
 
 //-----------------------------------------------------------------------------

public void MGJ_GooglePlay_Achievements_ShowOverlay()	
{
    MGJ_Log.p("<GP> MGJ_GooglePlay_Achievements_ShowOverlay");
	MGJ_Log.p("<GP> Is signed in?");	
    // When the user is not signed in, this call only starts the helper's connect.
    if (GooglePlayUtil_m.isSignedIn()) 
	{
   		MGJ_Log.p("<GP> User signed-in, showing Achievements dialog"); 	

        runOnUiThread(new Runnable() 
        {
            public void run() 
            {
            }
        });
    } else
	{
     MGJ_Log.p("<GP> Not signed-in ---> Helper setup");     
     GooglePlayUtil_m.connect();
	}
}

//=============================================================================
public void MGJ_Counter_NativeParamReport(String ParamString) 
{	
	MGJ_Log.p("<COUNTER-JAVA> NativeParamReport java string: " + ParamString);
	// Replaces the previous string in MGJ_Config for other code to read.
	MGJ_Config.MGJ_Counter_NativeParam_String = ParamString;
	MGJ_Log.p("<COUNTER-JAVA> NativeParamReport ended");	
}
//-----------------------------------------------------------------------------

public void MGJ_GooglePlay_Achievements_Unlock( String achId )  
{
}
   
  
//-----------------------------------------------------------------------------
  public float getDeviceMotionRangeMinX(int deviceID, int axisID) {return 0.0f;}
  
  /**
   * Like MinX, these ranges return 0.0 for any device and axis.
   */
  public float getDeviceMotionRangeMaxX(int deviceID, int axisID) {return 0.0f;}
  
  public float getDeviceMotionRangeMinY(int deviceID, int axisID) {return 0.0f;}
  
  public float getDeviceMotionRangeMaxY(int deviceID, int axisID) {return 0.0f;}

//-----------------------------------------------------------------------------
public int getApiLevel()
{
   // The running device's API level, used by the KITKAT and ICE_CREAM_SANDWICH checks above.
   return Build.VERSION.SDK_INT;
}
//-----------------------------------------------------------------------------
}
