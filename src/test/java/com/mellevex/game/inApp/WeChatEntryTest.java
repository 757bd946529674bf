/*
 * Builds each WeChat entry activity with a share response intent and checks that it finishes
 * within onCreate and reports the matching ShareResult code to the game.
 */
package com.mellevex.game.inApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

import net.Talrono.Design.Machinarium.E2W.UNI.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat returns a share response to each of the four entry activities. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {

    @Test
    public void eachEntryActivityReportsTheShareResultAndFinishes() throws Exception {
        GameHost.start();
        String[] entries = {"com.CalleRo.Machinarium.E2W.wxapi.WXEntryActivity",
            "com.CalleRo.Machinarium.E2W.jinli.wxapi.WXEntryActivity",
            "com.CalleRo.Machinarium.E2W.leshi.wxapi.WXEntryActivity",
            "com.CalleRo.Machinarium.E2W.oppo.wxapi.WXEntryActivity"};
        // The index is the expected code: ERR_OK gives ShareResult0, user cancel gives 1, auth
        // denied gives 2, and any other code, such as -5, gives 3.
        int[] errCodes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL,
            BaseResp.ErrCode.ERR_AUTH_DENIED, -5};
        for (String entry : entries) {
            for (int result = 0; result < errCodes.length; result++) {
                Intent response = new Intent().putExtra(BaseResp.EXTRA_ERR_CODE, errCodes[result]);
                // Only create is run, which shows that the response is handled and the activity
                // finished within onCreate.
                Activity activity = Robolectric.buildActivity(
                    Class.forName(entry).asSubclass(Activity.class), response).create().get();
                assertTrue(entry, activity.isFinishing());
                assertEquals(entry, "onCreate onFunctionCallBack arg0=ShareResult" + result,
                    GameHost.lastLog("E2W"));
            }
        }
    }
}
