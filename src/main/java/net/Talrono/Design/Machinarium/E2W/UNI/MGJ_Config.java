/*
 * Holds app-wide settings and shared state as static fields. The final boolean flags switch store
 * and platform features on or off when the app is built, and of these only
 * MGJ_CHINA_E2WUNI_EnabledB is true. The non-final fields carry runtime state that other classes
 * write and read, such as the current activity context, the native exit signal, and the values for
 * payment, DRM and datagram reporting. Nothing here is synchronised, so writers and readers share
 * plain static fields.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

import android.content.Context;

import java.nio.ByteBuffer;

//---------------------------------------------------------------
// App wide settings
//---------------------------------------------------------------

                  public final class MGJ_Config {

    /**
     * Written by ActivityMain.onCreate and read there for dialogs, the audio service and
     * expansion-file paths; it stays null until the first activity is created.
     */
    public static Context MGJ_Activity_Context;
    public static ActivityBase MGJ_Activity_Instance;
    /**
     * Also written by ActivityMain.onCreate; a newer activity instance replaces the older one
     * here.
     */
    public static ActivityMain MGJ_ActivityMain_Instance;
    public static String MGJ_WLink_String;


//----------------------------------------------------------------------------
// JAVA VS CPP CONSISTENCY NUMBER
//----------------------------------------------------------------------------
    public static final int MGJ_JAVA_VS_CPP_CONSISTENCY_NUMBER = 78703;




//=====================================================================
// IAP Debug mod
//=====================================================================

    public static final int MGJ_IAP_Test_BuyDialog_Fake_MOD = 0;


//=====================================================================
// AMAZON GAME CIRCLE (USA)
//=====================================================================

    public static final boolean MGJ_AMAZON_EnabledB = false;

//=====================================================================
// OUYA
//=====================================================================

    public static final boolean MGJ_OUYA_EnabledB = false;
    /**
     * Unlike the final flags around it, this one is mutable and can be switched at runtime.
     */
    public static boolean MGJ_STANDALONE_FULL_BUILD_EnabledB = false;

//-------------------------------------------------------------------------
// CHINA
//-------------------------------------------------------------------------

public static final boolean MGJ_CHINA_BAIDU_EnabledB = false; //E2W disabled
/**
 * Static final primitives with constant values are inlined into every class that reads them, so
 * changing one of these flags needs all of those classes recompiled.
 */
public static final boolean MGJ_CHINA_E2WSDK_EnabledB = false; //E2W disabled
/**
 * Of the China store flags in this class, only this one is true.
 */
public static final boolean MGJ_CHINA_E2WUNI_EnabledB = true;

public static final boolean MGJ_CHINA_360_EnabledB = false;
public static final boolean MGJ_CHINA_MOBILE_EnabledB = false;
public static final boolean MGJ_CHINA_TELECOM_EnabledB = false;
public static final boolean MGJ_CHINA_UC_EnabledB = false;
public static final boolean MGJ_CHINA_UNICOM_EnabledB = false;
//-------------------------------------------------------------------------
// CHINA XIAOMI (GamePad Support)
//-------------------------------------------------------------------------
public static final boolean MGJ_CHINA_XIAOMI_EnabledB = false;  //E2W disabled

//-------------------------------------------------------------------------
// XIAOMI CALLBACK MODE
//-------------------------------------------------------------------------
public static final int MGJ_CHINA_XIAOMI_ModeN = 1;

       public static String MGJ_DialogInfo_Message;
       public static String MGJ_Toast_Message;

//----------------------------------------------------------------------------
// CHINA MULTIPLE LAUNCHER MODE
//----------------------------------------------------------------------------

    public static int MGJ_CHINA_MULTIPLE_TEST_OPERATOR_MOD_CurrentN = 0;
    public static int  MGJ_CHINA_MULTIPLE_OPERATOR_CurrentN = 0;

    public static final boolean MGJ_CHINA_MULTIPLE_EnabledB = false;

    public static final boolean MGJ_CHINA_Tencent_QQ_EnabledB = false;
    public static final boolean MGJ_CHINA_Tencent_QQ_ReleaseEnvB = false;

    public static int  MGJ_CHINA_FAILSAFE_OPERATOR_UsedN = 0;

    public static boolean MGJ_CHINA_Language_RegionB = false;

//----------------------------------------------------------------------------
// LOGS + TEXT collection
//----------------------------------------------------------------------------

    public static final boolean MGJ_Java_Log_EnabledB = false;

//=====================================================================
// JAPAN AU MARKET KDDI
//=====================================================================

    public static final boolean MGJ_JAPAN_AU_MARKET_KDDI_EnabledB = false;  //E2W disabled

//=====================================================================
// RUSSIA GS MARKET
//=====================================================================

    public static final boolean MGJ_RUSSIA_GS_EnabledB = false;  //E2W disabled
// DRM
    public static final boolean MGJ_RUSSIA_GS_DRM_EnabledB = false;  //E2W disabled

//=====================================================================
// EXPANSION FILES
//=====================================================================

    public static final boolean MGJ_EXPANSION_FILES_EnabledB = false;  //E2W disabled

//=====================================================================
// GooglePlay
//=====================================================================

    public static final boolean MGJ_GOOGLE_PLAY_EnabledB = false;  //E2W disabled
    /**
     * The sign-in warning in ActivityMain checks only the flag above, not this one.
     */
    public static final boolean MGJ_GOOGLE_PLAY_CloudSave_EnabledB = false;  //E2W disabled

//----------------------------------------------------------------------------
// INTERNAL DATA
//----------------------------------------------------------------------------

    public static final int MGJ_Cloud_Save_OUR_STATE_KEY = 0;

    /* Marmalade: SHARED BUFFER */
    public static ByteBuffer MGJ_CloudSave_SharedBuffer;
    public static byte[] MGJ_CloudSave_TempBytes;
    public static byte[] MGJ_CloudSave_CloudBytes;

    /* Platform Specific Native Code */
    public static int MGJ_NativeSignalA=0;
    /**
     * ActivityMain.AppExit sets signal A to 1 and leaves this parameter at its current value.
     */
    public static int MGJ_NativeSignalAParam1=0;

    public static int MGJ_NativeSignalB=0;
    public static int MGJ_NativeSignalBParam1=0;

    public static int MGJ_NativeSignalC=0;
    public static int MGJ_NativeSignalCParam1=0;
    public static int MGJ_NativeSignalCParam2=0;

//=====================================================================
// COUNTER
//=====================================================================

    public static final int MGJ_Counter_Enabled=1;
    public static final boolean MGJ_Counter_LogEnabled=false;
    /** The counter server that MGJ_Utils sends its datagrams to. */
    public static String MGJ_Counter_Server_Host = "localhost";
    /**
     * Together with the host above, this names the target that datagrams are sent to; both fields
     * are mutable.
     */
    public static int MGJ_Counter_Server_Port = 27960;
    public static int MGJ_Counter_Startup_DatagramUDP_SentN=0;
    public static int MGJ_Counter_DatagramUDP_Type_LastN=0;
    /**
     * These start non-null, unlike MGJ_UserID_String below.
     */
    public static String MGJ_Counter_NativeParam_String = "----";
    public static String MGJ_StoreID_String = "----";
    public static int MGJ_Device_ID_Unique32BitN = 0;
    public static int MGJ_DRM_PassedAuthenticationN = 0;
    public static int MGJ_PAY_ResultN = 0;
    public static int MGJ_PAY_ItemIdentifierN = 0;
    /**
     * An int field defaults to 0, and the String below stays null until it is assigned.
     */
    public static int MGJ_UserID_Integer;
    public static String MGJ_UserID_String;
    public static boolean MGJ_Freemium_EnabledB=false;
    public static boolean MGJ_Freemium_UserBasedB=false;

        public static int  MGJ_UnlockPriceN = 0;


        public static int  MGJ_PDRM_Support=0;


}
