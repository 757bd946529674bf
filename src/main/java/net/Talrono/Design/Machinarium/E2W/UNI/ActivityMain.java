/*
 * Hosts the app's main activity. On creation it stores itself in MGJ_Config's shared static
 * fields, warns if internal storage is nearly full, and then hands over to ActivityBase. On its
 * first start it looks for an attached joystick, reports the result to native code, and keeps that
 * result current through an input-device listener that rescans on every device change. Other entry
 * points check that each required expansion file exists at its exact size, post warning dialogs on
 * the UI thread when the matching MGJ_Config flag is set, and step the music volume. They also
 * pass exit and cloud-load results to native code through MGJ_Config and MGJ_Native.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.input.InputManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Messenger;
import android.os.StatFs;
import android.view.InputDevice;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.Constants;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;

import java.io.File;

//-------------------------------------------------------------------------

public class ActivityMain
               extends ActivityBase
               implements IDownloaderClient {

    /**
     * Describes one expected expansion file: whether it is the main or the patch file, the version
     * number used to build its file name, and the exact size in bytes it must have.
     */
    static private class XAPKFile {
        public final boolean mIsMain; public final int mFileVersion; public final long mFileSize;

        XAPKFile(boolean isMain, int fileVersion, long fileSize) {
            mIsMain = isMain; mFileVersion = fileVersion; mFileSize = fileSize;
        }
    }

    /**
     * Holds the input-device listener once it is installed; a non-null value means the listener is
     * already registered, so rescans do not register another.
     */
    private Object InputDeviceListener_m = null;
    /**
     * Makes onStart scan input devices only the first time it runs for this activity instance,
     * even across stop and start cycles.
     */
    private boolean InputDevicesScanned_m = false;

//-------------------------------------------------------------------------
// GOOGLE PLAY EXPANSION FILES
//-------------------------------------------------------------------------

    private static final XAPKFile[] xAPKS = {
           new XAPKFile(
             true, // true: main file  ||  false: patch file
             2000040, // file version
             237016836L // byte size
           ),
           new XAPKFile(
             false,
             0,
             0L
           )
    };

    private boolean mCancelValidation;

    /* GP ExpFiles */
    private IStub GP_Downloader_ClientStub_m;

    /* GP ExpFiles */
    private IDownloaderService mRemoteService;

    /* GP ExpFiles */
    private TextView mAverageSpeed;
    private Button mPauseButton;
    private Button mWiFiSettingsButton;
    private ProgressBar mProgressBar;
    private TextView mProgressFraction;
    private TextView mProgressPercent;
    private View mCellMessage;
    private View mDashboard;
    private TextView mStatusText;
    private TextView mTimeRemaining;
    private boolean mStatePaused;
    /**
     * Last downloader state shown; GP_Downloader_SetState compares against it so the status text
     * is reset only on a real change.
     */
    private int mState;

    /* GP ExpFiles */
    private void GP_Downloader_InitializeDownloadUI() {
    }

    /* GP ExpFiles */
    private void GP_Downloader_SetState(int newState) {
        // Skips the text update when the state has not changed; mState starts at 0, so a first
        // call with state 0 leaves the status text as it is.
        if (mState != newState) {
            mState = newState;
            // Helpers maps the downloader state to the string resource id shown on the status
            // line.
            mStatusText.setText(Helpers.getDownloaderStringResourceIDFromState(newState));
        }
    }

    @Override
    public void onDownloadStateChanged(int newState) {
    }

    /* GP ExpFiles */
    private void GP_Downloader_ButtonPausedState(boolean paused) {
        mStatePaused = paused;
        // The label names the action the button performs next: Resume while paused, Pause while
        // running.
        int stringResourceID = paused ? R.string.text_button_resume :
           R.string.text_button_pause;
        mPauseButton.setText(stringResourceID);
    }

    private static final float SMOOTHING_FACTOR = 0.005f;

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
    }

    @Override
    public void onServiceConnected(Messenger m) {
    }

    private boolean mGooglePlayWarningShown = false;

    /* GP ExpFiles */
    boolean GP_ExpansionFiles_Delivered() {
        MGJ_Log.p("??? GP_ExpansionFiles_Delivered ???");
        MGJ_Log.p("GP_ExpansionFiles_Delivered: PATH = { " + Environment.getExternalStorageDirectory().getPath() + " }");
        // Checks each expected expansion file in array order and stops at the first entry whose
        // size is 0, which ends the list; with the current table the main file (version 2000040,
        // 237016836 bytes) is checked, and the zero-sized patch entry ends the loop.
        for (XAPKFile xf : xAPKS) {
            if (xf.mFileSize == 0)
                break;
            // Helpers builds the expansion file name from the main/patch flag and the version
            // number.
            String fileName = Helpers.getExpansionAPKFileName(this, xf.mIsMain, xf.mFileVersion);
            File root = Environment.getExternalStorageDirectory(); MGJ_Log.p("OBB file: " + fileName);
            String pathEx = root.toString() + Constants.EXP_PATH + MGJ_Config.MGJ_Activity_Context.getPackageName(); MGJ_Log.p("OBB path: " + pathEx);
            // Passes only when the file exists with exactly the expected size; the last argument
            // false asks Helpers not to delete a file whose size does not match.
            boolean bOK = Helpers.doesFileExist(MGJ_Config.MGJ_Activity_Context, fileName, xf.mFileSize, false);
            // This File object only feeds the log lines and picks between the exists and missing
            // messages below; the decision itself rests on bOK.
            File fileForNewFile = new File(Helpers.generateSaveFileName(MGJ_Config.MGJ_Activity_Context, fileName)); MGJ_Log.p("|| OBB || file exists = " + fileForNewFile.exists());  MGJ_Log.p("|| OBB || file size = " + fileForNewFile.length()); MGJ_Log.p("|| OBB || file full path: " + fileForNewFile.getPath());
            if (!bOK) {
                if (fileForNewFile.exists()) {
                    MGJ_Log.p("*** OBB EXISTS BUT *** W--R--O--N--G  =S=I=Z=E=");
                    MGJ_Log.p("   the size needs to be =" + xf.mFileSize);
                }
                else {
                    MGJ_Log.p("   --!-- file does not exist --!--  size=" + xf.mFileSize);
                }
                // One missing or wrong-sized file makes the whole check fail, and the remaining
                // entries are not examined.
                return false;
            }
            else {
                MGJ_Log.p("   *** file FOUND ***   ");
            }
        }
        // Reached when every entry before the zero-size terminator was found, or when the first
        // entry already has size 0.
        return true;
    }

    /* GP ExpFiles */
    public void GP_ExpansionFiles_Setup() {
    }

    /* GP ExpFiles */
    @Override
    protected void onDestroy() {
      MGJ_Log.p("<JAVA EXIT> ------XXX------ onDestroy");
      // Runs the base-class cleanup before the process is ended below.
      OnDestroy_BaseEx();
      this.mCancelValidation = true;
      // Ends the whole app process, native code included, as part of destroying this activity.
      android.os.Process.killProcess(android.os.Process.myPid());
      MGJ_Log.p("<JAVA EXIT> ------XXX------ onDestroy2");
      super.onDestroy();
    }

//-------------------------------------------------------------------------

//-------------------------------------------------------------------------
// MARMALADE APP EXIT
//-------------------------------------------------------------------------

    public static int AppExit() {
        // Raises native signal A by setting it to 1, and always returns 777.
        MGJ_Config.MGJ_NativeSignalA = 1; return 777;
    }

//-------------------------------------------------------------------------

//-------------------------------------------------------------------------
// MARMALADE CLOUD SAVE
//-------------------------------------------------------------------------

    static class CloudLoadFailedListener implements DialogInterface.OnClickListener {
        final ActivityMain activity;

        CloudLoadFailedListener(ActivityMain activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int id) {
            // Any button reports a failed cloud load with a data size of 0 to native code; the
            // dialog and the button id are not consulted.
            MGJ_Native.native_ReportCloudLoadResult(false, 0);
        }
    }

    /* GP CLOUD SAVE */
    private void GP_Cloud_ShowLoadError(boolean cancelable) {
    }

    /* GP Cloud Save */
    public void GP_Cloud_SaveState(final int nDataLength) {
    }

//-------------------------------------------------------------------------

//-------------------------------------------------------------------------
// FIRE TV Detection
//-------------------------------------------------------------------------

    boolean MG_FireTV_Detected() {
        MGJ_Log.p("MG_FireTV_Detect..");
        MGJ_Log.p(" no");
        // Always reports that no such device is present.
        return false;
    }

//-------------------------------------------------------------------------

//-------------------------------------------------------------------------
// OUYA SUPPORT
//-------------------------------------------------------------------------

    boolean MG_OUYA_Detected() {
        MGJ_Log.p("MG_OUYA_Detect..");
        MGJ_Log.p(" no");
        // Always reports that no such device is present.
        return false;
    }

//-------------------------------------------------------------------------

//-------------------------------------------------------------------------
// ANDROID TV SUPPORT
//-------------------------------------------------------------------------

boolean MG_AndroidTV_Detected (){
    MGJ_Log.p("MG_AndroidTV_Detected()");
    MGJ_Log.p("no");
    // Always reports that no such device is present.
    return false;
}

//-------------------------------------------------------------------------
// FREE SPACE
//-------------------------------------------------------------------------

    /* check available Megabytes on the file system of the given file*/
    public static float MG_FS_FreeSpaceInMegabytes (File path) {
        // Bytes per megabyte (1024 × 1024).
        float div = 1048576.0f;
        StatFs stat = new StatFs(path.getPath());
        // The Long variants of StatFs need API 18; the onCreate call shown here runs behind an API
        // 19 check.
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Free space is block size times available blocks, converted to megabytes: 4096-byte
        // blocks with 2560 available give 10485760 bytes, which is 10.0 MB. Available blocks count
        // only the space usable by apps.
        return ((float)blockSize)*((float)availableBlocks)/div;
    }

//-------------------------------------------------------------------------

//-------------------------------------------------------------------------
// HARDWARE/OS INFO TO LOGFILE
//-------------------------------------------------------------------------

       void MGJ_Device_VersionInfoPrint() {
        //---------- Device Info
        MGJ_Log.p( "<OS> ANDROID RELEASE: " + Build.VERSION.RELEASE);
        // Like every MGJ_Log.p call, these lines print nothing while MGJ_Java_Log_EnabledB is
        // false.
        MGJ_Log.p( "<OS> ANDROID SDK: " + Build.VERSION.SDK_INT);
        MGJ_Log.p( "<OS> MANUFACTURER: " + Build.MANUFACTURER);
        MGJ_Log.p( "<OS> MODEL: " + Build.MODEL);
        MGJ_Log.p( "<OS> BRAND: " + Build.BRAND);
        MGJ_Log.p( "<OS> DEVICE: " + Build.DEVICE);
        MGJ_Log.p( "<OS> DISPLAY: " + Build.DISPLAY);
        MGJ_Log.p( "<OS> PRODUCT: " + Build.PRODUCT);
        MGJ_Log.p( "<OS> BOARD: " + Build.BOARD);
        MGJ_Log.p( "<OS> CPU_ABI: " + Build.CPU_ABI);
        //----------
       }

//-------------------------------------------------------------------------

//-------------------------------------------------------------------------
// AU MARKET KDDI DRM
//-------------------------------------------------------------------------

   void MGJ_AU_MARKET_KDDI_DRM_Initialize() {
        MGJ_Log.p( "MGJ_AU_MARKET_KDDI_DRM_Initialize started");
      }

   void MGJ_AU_MARKET_KDDI_DRM_FAIL(int nResultCode) {
     }

   void MGJ_AU_MARKET_KDDI_Report(int nResult) {
      MGJ_Log.p("MGJ_AU_MARKET_KDDI_Report started");
    }

//-------------------------------------------------------------------------
// AMAZON GAMECIRCLE
//-------------------------------------------------------------------------

    static class AmazonWarningRunnable implements Runnable {
        final ActivityMain activity;

        AmazonWarningRunnable(ActivityMain activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Builds the dialog on the shared activity context from MGJ_Config rather than on the
            // stored activity field.
            AlertDialog errorDialog = new AlertDialog.Builder(MGJ_Config.MGJ_Activity_Context)
                .setMessage("Amazon(TM) GameCircle not available.")
                .setNeutralButton(android.R.string.ok, null)
                .create();
            errorDialog.show();
            MGJ_Log.p("<JAVA> MGJ_Amazon_Dialog_Warning done!");
        }
    }

    /* Amazon GameCircle: display the warning dialog */
    void MGJ_Amazon_Dialog_Warning() {
     // The dialog is posted to the UI thread because dialogs must be built and shown there; with
     // MGJ_AMAZON_EnabledB false, nothing is posted.
     if (MGJ_Config.MGJ_AMAZON_EnabledB) {
      this.runOnUiThread(new AmazonWarningRunnable(this));
     }
    }
//--------------------------------------------------------------------------

//--------------------------------------------------------------------------
//  google play games launch
//--------------------------------------------------------------------------

    static class GooglePlayWarningRunnable implements Runnable {
        final ActivityMain activity;

        GooglePlayWarningRunnable(ActivityMain activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            AlertDialog errorDialog = new AlertDialog.Builder(MGJ_Config.MGJ_Activity_Context)
                .setMessage("Google Play\n\nPlease Sign-In for Achievements & Cloud Save")
                .setNeutralButton(android.R.string.ok, null)
                .create();
            errorDialog.show();
            MGJ_Log.p("<JAVA> GP_Network_WarningDialog shown!");
        }
    }

    /* GOOGLE PLAY: display the sign-in warning dialog */
    void GP_Network_WarningDialog() {
     // Posted to the UI thread for the same reason; with MGJ_GOOGLE_PLAY_EnabledB false, no dialog
     // appears.
     if (MGJ_Config.MGJ_GOOGLE_PLAY_EnabledB) {
      this.runOnUiThread(new GooglePlayWarningRunnable(this));
     }
    }

//--------------------------------------------------------------------------

//--------------------------------------------------------------------------
// CLOUD SAVE PATH
//--------------------------------------------------------------------------

    public String MGJ_Save_GetPath() {
        // Points to the app's private internal files directory, which needs no storage permission
        // and is removed when the app is uninstalled.
        String AppSavePath = getFilesDir().getAbsolutePath();
        MGJ_Log.p( "Save path (internal memory): " + AppSavePath);
        return AppSavePath;
    }

//--------------------------------------------------------------------------

//--------------------------------------------------------------------------
// KEY UP DOWN
//--------------------------------------------------------------------------

    public void keyUpDown(int nUpDown) {
        MGJ_Log.p("keyUpDown " + nUpDown);
        // A value of 1 raises the music stream volume one step; any other value, including 0 or a
        // negative number, lowers it, and FLAG_SHOW_UI shows the system volume panel.
        if (nUpDown == 1) {
          AudioManager audio = (AudioManager)MGJ_Config.MGJ_Activity_Context.getSystemService(Context.AUDIO_SERVICE);
          audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        } else {
          AudioManager audio = (AudioManager)MGJ_Config.MGJ_Activity_Context.getSystemService(Context.AUDIO_SERVICE);
          audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

//--------------------------------------------------------------------------

//--------------------------------------------------------------------------
// START + END
//--------------------------------------------------------------------------


    @Override
    public void onCreate(Bundle savedInstanceState) {
  	  MGJ_Log.p("------------------------------------------------------------------------------------------------");
	  MGJ_Log.p("------------------------=={  onCreate - start __start__  }==------------------------");
	  MGJ_Log.p("------------------------------------------------------------------------------------------------");
      mGooglePlayWarningShown = false;
      // These static fields are set before super.onCreate, so they already point to this instance
      // while ActivityBase initialises.
      MGJ_Config.MGJ_Activity_Context = this;

      MGJ_Config.MGJ_ActivityMain_Instance = this;

       MGJ_Log.p(" --=={  onCreate - start2  }==--");

       // The free-space check runs only on API 19 and above; older devices go straight to
       // super.onCreate.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
       //------------------------------------------------------------
       // Check free space before anything
       //------------------------------------------------------------
       MGJ_Log.p(" Free space ?");
       float FreeSpace_InternalF = MG_FS_FreeSpaceInMegabytes(Environment.getDataDirectory());
       MGJ_Log.p(" Free space internal: " + FreeSpace_InternalF + " MB");
       // The threshold is 0.15 MB, about 157,000 bytes; the dialog only informs, and startup
       // continues whether or not it is shown.
       if (FreeSpace_InternalF < 0.15f) {
            AlertDialog errorDialog = new AlertDialog.Builder(MGJ_Config.MGJ_Activity_Context)
            .setMessage("Android Internal Storage\n\nNot enought free space.")
            .setNeutralButton(android.R.string.ok, null)
            .create();
            errorDialog.show();
       }
       }

            super.onCreate(savedInstanceState);
            MGJ_Log.p(" onCreate: Done.");
     }

     @Override
     public void onStart() {
          MGJ_Log.p("<ActivyMain> onStart");
          super.onStart();

          // The flag is set before the scan, so a later onStart never rescans; device changes
          // after that reach the listener that the scan installs.
          if(InputDevicesScanned_m == false){
            InputDevicesScanned_m = true;
            // InputManager's device queries and its listener need API 16 (JELLY_BEAN); below that
            // no joystick state is reported at all.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
            {
              MGJ_Log.p("Attempt to scan input devices...");
              MGJ_Input_ScanDevicesForGamepadJoystick();
              MGJ_Log.p("scanned.");
            }
            else
              MGJ_Log.p("Can't scan input devices because API < 16.");
          }

     }

    @Override
    public void postStartSignOut() {
        super.postStartSignOut();
     }

      @Override
      public void onStop() {
        super.onStop();
      }

//--------------------------------------------------------------------------
// Input device enumeration
//--------------------------------------------------------------------------

    private void MGJ_Input_ScanDevicesForGamepadJoystick(){
      MGJ_Log.p("<JAVA_INPUT> Scanning input devices.");
      InputManager inputManager = (InputManager)getSystemService(Context.INPUT_SERVICE);
      // getSystemService can return null; in that case nothing is reported and no listener is
      // installed.
      if(inputManager==null)
        MGJ_Log.p("Failed to get InputManager even though API is >= 16.");
      else{
        boolean foundDevice=false;
        int[] devices = inputManager.getInputDeviceIds();
        MGJ_Log.p("# input devices: "+devices.length);
        for(int i=0;i<devices.length;i++){
          InputDevice device = inputManager.getInputDevice(devices[i]);
          // A device removed since getInputDeviceIds() has no InputDevice any more.
          if(device==null) continue;
          int sources = device.getSources();
          // Masking with SOURCE_CLASS_MASK (0xFF) keeps only the source class bits, so this tests
          // the joystick class bit. Example: 0x01000511 & 0xFF = 0x11, and 0x11 & SOURCE_JOYSTICK
          // (0x01000010) = 0x10, so joy is true.
          boolean isJoystick=((sources&InputDevice.SOURCE_CLASS_MASK)&InputDevice.SOURCE_JOYSTICK)!=0;
          MGJ_Log.p("Input device id="+devices[i]+", sources="+sources+", joy="+isJoystick);
          // Stays true once set, so a single joystick among all devices is enough for a present
          // result.
          foundDevice = foundDevice || isJoystick;
        }
        MGJ_Log.p("Reporting JOYSTICK "+(foundDevice?"PRESENT":"ABSENT"));
        // Reports after every scan, including rescans started by the listener, so native code sees
        // each change.
        MGJ_Native.native_ReportJoystickPresent(foundDevice);

        // Installs the listener only on the first scan; later rescans started by the listener
        // itself skip this block.
        if(InputDeviceListener_m==null){
          MGJ_Log.p("Installing listener to get notified of input device changes.");
          // Each callback ignores the id and rescans every device, so a removal recomputes
          // presence from the devices still attached.
          InputManager.InputDeviceListener inputDeviceListener = new InputManager.InputDeviceListener(){
            @Override
            public void onInputDeviceAdded(int id){
              MGJ_Input_ScanDevicesForGamepadJoystick();
            }

            @Override
            public void onInputDeviceChanged(int id){
              MGJ_Input_ScanDevicesForGamepadJoystick();
            }

            @Override
            public void onInputDeviceRemoved(int id){
              MGJ_Input_ScanDevicesForGamepadJoystick();
            }
          };
          InputDeviceListener_m = inputDeviceListener;
          // A null handler delivers the callbacks on the calling thread's looper, which is the
          // main thread that ran onStart.
          inputManager.registerInputDeviceListener(inputDeviceListener, null);
        }
      }
    }
}

//--------------------------------------------------------------------

//===========================================================================
//  END  FILE ActivityMain.java
//===========================================================================
