/*
 * Polls three static signal slots in MGJ_Config every 200 ms and passes at most one nonzero signal
 * per tick to Dispatch, checking A, then B, then C. Dispatch posts the matching action to the UI
 * thread, where methods of MGJ_Activity_Instance run. The same loop sends a startup UDP message
 * once and calls MGJ_UnlockPrice_Determine every 16 ticks while MGJ_UnlockPriceN is zero.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

public class MGJ_NativeSignalThread implements Runnable {

    @Override
    public void run() {
	try {
	    MGJ_Log.p("<NATIVE_SIGNALER> Started.");
	    int MGJ_TickCount = 0;
	    while(true) {
		// Poll the signal slots set by native code, one signal per tick
		Thread.sleep(200);
		if(MGJ_Config.MGJ_NativeSignalA > 0) {
		    int MGJ_SignalID = MGJ_Config.MGJ_NativeSignalA;
		    // The slot is cleared before dispatch so the same value is not handled again on the
		    // next tick; if A and B are both set, B waits for a later tick.
		    MGJ_Config.MGJ_NativeSignalA = 0;
		    Dispatch(MGJ_SignalID,MGJ_Config.MGJ_NativeSignalAParam1,0);
		}
		else if (MGJ_Config.MGJ_NativeSignalB > 0) {
		    int MGJ_SignalID = MGJ_Config.MGJ_NativeSignalB;
		    MGJ_Config.MGJ_NativeSignalB = 0;
		    Dispatch(MGJ_SignalID,MGJ_Config.MGJ_NativeSignalBParam1,0);
		}
		else if (MGJ_Config.MGJ_NativeSignalC > 0) {
		    int MGJ_SignalID = MGJ_Config.MGJ_NativeSignalC;
		    MGJ_Config.MGJ_NativeSignalC = 0;
		    // Only slot C carries a second parameter; A and B always pass 0.
		    Dispatch(MGJ_SignalID,MGJ_Config.MGJ_NativeSignalCParam1,MGJ_Config.MGJ_NativeSignalCParam2);
		}
		if((MGJ_Config.MGJ_Counter_Startup_DatagramUDP_SentN == 0) && (MGJ_Config.MGJ_Counter_NativeParam_String != "----") && (MGJ_Config.MGJ_StoreID_String != "----")) {
		    try {
			MGJ_Log.p("<NATIVE_SIGNALER> Startup UDP message to be sent now");
			// The flag is set before sending, so even if the send throws, the startup message is
			// attempted only once.
			MGJ_Config.MGJ_Counter_Startup_DatagramUDP_SentN = 1;
			MGJ_Utils.MGJ_Counter_DatagramUDP_Send_Safe(0);
		    } catch (Exception e) {
			MGJ_Log.p("<NATIVE_SIGNALER> Startup UDP exception!");
			e.printStackTrace();
		    }
		}
		// The mask matches ticks 1, 17, 33 and so on, so the call runs about every 3.2 s at the
		// 200 ms sleep.
		if((MGJ_Config.MGJ_UnlockPriceN == 0) && ((MGJ_TickCount & 0x000F) == 1)) {
		    MGJ_Utils.MGJ_UnlockPrice_Determine();
		}
		MGJ_TickCount++;
	    }
	} catch (InterruptedException e) {
	    MGJ_Log.p("<NATIVE_SIGNALER> !Exception!");
	    return;
	}
    }

    void Dispatch(int MGJ_NativeSignal,int MGJ_NativeParam1,int MGJ_NativeParam2) {
	MGJ_Log.p("<NATIVE_SIGNALER> Dispatch signal="+MGJ_NativeSignal+" param1="+MGJ_NativeParam1+" param2="+MGJ_NativeParam2);
	// Signal 1 exits, 2 sends UDP code 4 and then launches purchase "1", and 3 signs out; each
	// runs on the UI thread.
	switch(MGJ_NativeSignal) {
		    case 1:
	    MGJ_Config.MGJ_ActivityMain_Instance.runOnUiThread(new Runnable() {
		    public void run() {
			MGJ_Log.p("<<EXIT>> MGJ_Activity_Exit_Runnable_Proc");
			MGJ_Config.MGJ_Activity_Instance.MGJ_Activity_Exit_Runnable_Proc();
		    }
	    });
	break;
				    case 2:
	    MGJ_Config.MGJ_ActivityMain_Instance.runOnUiThread(new Runnable() {
		    public void run() {
						MGJ_Utils.MGJ_Counter_DatagramUDP_Send_Safe(4);
			MGJ_Log.p("<<IAP>> MGJ_Freemium_Buy");
			    MGJ_Config.MGJ_Activity_Instance.MGJ_IAP_Buy_Launcher("1");
			    MGJ_Log.p("<<IAP>> MGJ_Freemium_Buy ENDED");
		    }
	    });
				    break;
		    case 3:
		    MGJ_Config.MGJ_ActivityMain_Instance.runOnUiThread(new Runnable() {
		    public void run() {
			MGJ_Log.p("<<SIGN-OUT>> MGJ_SignOut");
			    MGJ_Config.MGJ_Activity_Instance.MGJ_SignOut();
			    MGJ_Log.p("<<SIGN-OUT>> MGJ_SignOut ENDED");
		    }
	    });
				    break;
		    case 4:
	    MGJ_Config.MGJ_ActivityMain_Instance.runOnUiThread(new Runnable() {
		    public void run() {
		    }
	    });
	break;
		    case 5:
	    MGJ_Config.MGJ_ActivityMain_Instance.runOnUiThread(new Runnable() {
		    public void run() {
		    }
	    });
	break;
		    default:
		MGJ_Log.p("<NATIVE_SIGNALER> Unknown signal.");
		    break;
	}
    }

}
