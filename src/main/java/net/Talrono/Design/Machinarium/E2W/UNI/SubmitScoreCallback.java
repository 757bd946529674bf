/*
 * Handles the Amazon leaderboard reply to a score submission by logging it: the error from
 * getError when isError is true, otherwise a success line. No state or native code is touched.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

import com.amazon.ags.api.AGResponseCallback;
import com.amazon.ags.api.leaderboards.SubmitScoreResponse;

class SubmitScoreCallback implements AGResponseCallback<SubmitScoreResponse> {
    final ActivityBase activity;
    
    SubmitScoreCallback(ActivityBase instance) {
        activity = instance;
    }

    @Override
    public void onComplete(SubmitScoreResponse result) {
        if (result.isError()) {
           MGJ_Log.p("<AMAZON> MGJ_Amazon_GameCircle_SubmitScore ERROR: " + result.getError() );
        } else {
            MGJ_Log.p("<AMAZON> MGJ_Amazon_GameCircle_SubmitScore --OK--");    
        }
    }
};
