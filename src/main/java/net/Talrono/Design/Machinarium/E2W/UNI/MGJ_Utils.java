/*
 * Static helpers that share state through MGJ_Config and the activity context stored there. A
 * successful payment writes the device's 32-bit ID under one SharedPreferences key, and the
 * purchase check passes only while that stored value equals the ID computed now. Links open
 * through an ACTION_VIEW intent, and the usage counter sends one UDP datagram from a new thread.
 * Each helper catches or avoids its own failures and only logs them.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

//---------------------------------------------------------------
// Pay results, purchase record, device ID, web links and the usage counter
//---------------------------------------------------------------

public final class MGJ_Utils {

    /**
     * Preferences file and key of the purchase record; changing either one loses every purchase
     * recorded earlier.
     */
    private static final String PURCHASE_PREFS = "MGJ_Freemium";
    private static final String PURCHASE_KEY = "MGJ_Purchased_DeviceID";

    /**
     * Hands a pay result to native code through MGJ_Config: 1 succeeded, 0 failed, 2 cancelled.
     * A success is recorded for this device, so MGJ_DRM_Purchase_Check passes from then on.
     */
    static void MGJ_Freemium_PayResult(int nItem, int nResult) {
        MGJ_Log.p("<FREEMIUM> PayResult item=" + nItem + " result=" + nResult);
        if (nResult == 1) {
            // commit writes before it returns, so the record is stored before the result fields
            // below change.
            MGJ_Purchase_Prefs().edit().putInt(PURCHASE_KEY, MGJ_Device_ID_Unique32Bit()).commit();
        }
        MGJ_Config.MGJ_PAY_ResultN = nResult;
        MGJ_Config.MGJ_PAY_ItemIdentifierN = nItem;
    }

    /** 1 when a purchase is recorded for this device, else 0. */
    static int MGJ_DRM_Purchase_Check() {
        SharedPreferences prefs = MGJ_Purchase_Prefs();
        // contains is checked first because getInt's default of 0 equals the ID of a device
        // without an ANDROID_ID. For example, a purchase stored on a device whose ID hashes to
        // 12345 passes only while the hash is still 12345.
        boolean bPurchased = prefs.contains(PURCHASE_KEY)
            && prefs.getInt(PURCHASE_KEY, 0) == MGJ_Device_ID_Unique32Bit();
        MGJ_Log.p("<FREEMIUM> purchased=" + bPurchased);
        return bPurchased ? 1 : 0;
    }

    private static SharedPreferences MGJ_Purchase_Prefs() {
        return MGJ_Config.MGJ_Activity_Context.getSharedPreferences(PURCHASE_PREFS, Context.MODE_PRIVATE);
    }

    /** A 32-bit ID made from the device's ANDROID_ID; 0 when the device has none. */
    static int MGJ_Device_ID_Unique32Bit() {
        String strAndroidID = Settings.Secure.getString(
            MGJ_Config.MGJ_Activity_Context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (strAndroidID == null || strAndroidID.length() == 0) { return 0; }
        // String.hashCode gives a fixed 32-bit value, so the same ANDROID_ID always maps to the
        // same int.
        return strAndroidID.hashCode();
    }

    /** Takes the unlock price from the E2W SDK, once the SDK is there. */
    static void MGJ_UnlockPrice_Determine() {
        ActivityBase base = MGJ_Config.MGJ_Activity_Instance;
        // Until the activity or its SDK object exists, the price keeps whatever value it had
        // before.
        if (base != null && base.E2WUNI_m != null) {
            MGJ_Config.MGJ_UnlockPriceN = base.E2WUNI_m.GetUnlockPrice();
            MGJ_Log.p("<E2W-SDK> Unlock price = " + MGJ_Config.MGJ_UnlockPriceN);
        }
    }

    /** Opens the link in a browser; an empty or bad link, or no browser, is only logged. */
    static void MGJ_WLink_Safe(String strLink) {
        // Stored even when opening the link fails.
        MGJ_Config.MGJ_WLink_String = strLink;
        try {
            Uri uri = Uri.parse(strLink);
            // An empty link parses with no scheme and is refused here; a missing browser shows up
            // as the exception that startActivity throws.
            if (uri.getScheme() == null) { throw new IllegalArgumentException("no scheme"); }
            MGJ_Config.MGJ_Activity_Context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Log.e("MGJ_WLink", "Link not opened: [" + strLink + "] " + e);
        }
    }

    /**
     * Sends one usage datagram, "type;storeID;deviceID;counter string", to the counter server
     * named in MGJ_Config. It goes off the UI thread; a failure is only logged.
     */
    static void MGJ_Counter_DatagramUDP_Send_Safe(final int nType) {
        // Any value other than 1 turns the counter off.
        if (MGJ_Config.MGJ_Counter_Enabled != 1) { return; }
        MGJ_Config.MGJ_Counter_DatagramUDP_Type_LastN = nType;
        final String strHost = MGJ_Config.MGJ_Counter_Server_Host;
        final int nPort = MGJ_Config.MGJ_Counter_Server_Port;
        // Built on the calling thread, so config changes made after this call do not affect it.
        // For example, type 0 with store "E2WU" and parameter "v7|en" gives "0;E2WU;<device
        // ID>;v7|en".
        final String strMessage = nType + ";" + MGJ_Config.MGJ_StoreID_String + ";"
            + MGJ_Config.MGJ_Device_ID_Unique32BitN + ";" + MGJ_Config.MGJ_Counter_NativeParam_String;
        // Android refuses network calls on the UI thread, hence the separate thread; the caller
        // neither waits for the send nor learns its outcome.
        new Thread(new Runnable() {
            public void run() {
                try {
                    DatagramSocket socket = new DatagramSocket();
                    byte[] data = strMessage.getBytes("UTF-8");
                    // getByName resolves the host here, so a failed lookup also ends in the catch.
                    socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(strHost), nPort));
                    socket.close();
                    if (MGJ_Config.MGJ_Counter_LogEnabled) { MGJ_Log.p("<COUNTER> sent: " + strMessage); }
                } catch (Exception e) {
                    Log.e("MGJ_Counter", "Datagram not sent to " + strHost + ":" + nPort + " " + e);
                }
            }
        }).start();
    }
}
