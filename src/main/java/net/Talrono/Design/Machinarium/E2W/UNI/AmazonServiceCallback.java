/*
 * Receives the connection result of the Amazon Games client. On failure it only logs: the four
 * listed statuses get their own message and any other status is printed as is. On success it
 * stores the client in ActivityBase's static AmazonClient_m and reports status 1 to native code.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesStatus;

//#########################################################################        
class AmazonServiceCallback implements AmazonGamesCallback {
    final ActivityBase activity;
    
    AmazonServiceCallback(ActivityBase instance) {
        activity = instance;
    }

    public void onServiceNotReady(AmazonGamesStatus reason) 
    {
    //---LOG REASON
    MGJ_Log.p("<AMAZON> MGJ_Amazon_GameCircle_Initialize service failed!: " + reason);
    
    switch (reason)
    {
     case CANNOT_BIND:        MGJ_Log.p("<AMAZON>" +" onServiceNotReady: CANNOT_BIND"); break;
     case CANNOT_AUTHORIZE:   MGJ_Log.p("<AMAZON>" +" onServiceNotReady: CANNOT_AUTHORIZE"); break;
     case NOT_AUTHORIZED:     MGJ_Log.p("<AMAZON>" +" onServiceNotReady: NOT_AUTHORIZED"); break;
     case NOT_AUTHENTICATED:  MGJ_Log.p("<AMAZON>" +" onServiceNotReady: NOT_AUTHENTICATED"); break;
     default:                 MGJ_Log.p("<AMAZON>" +" onServiceNotReady: OTHER_PROBLEM= "+reason); break;
    }
    }
    
	//=============================================================================
    public void onServiceReady(AmazonGamesClient amazonGamesClient) 
    {
        MGJ_Log.p("<AMAZON> ServiceReady!");   
        // The field is static, so the client is shared rather than tied to the activity given to
        // the constructor.
        ActivityBase.AmazonClient_m = amazonGamesClient;
        MGJ_Native.native_ReportAmazonGameCircleStatus(1);
        MGJ_Log.p("<AMAZON> ServiceReady finished.");   
    }
};
