/*
 * Checks the game's unlock purchase under Robolectric. Each test sets the SIM operator on the
 * shadowed TelephonyManager, starts the game, buys through the engine and reads the outcome from
 * static MGJ_Config fields. The GameInterface stub supplies each billing's answer.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.cmgame.billing.api.GameInterface;

/** Unlock purchase through carrier billing, and the test purchase dialog. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private static ActivityMain startWithSim(String operator) throws Exception {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator(operator);
        return GameHost.start();
    }

    /** The engine's MGJ_Freemium_Buy, then the pay result that the purchase leaves. */
    private static int buy(ActivityMain game) throws Exception {
        // Both fields are static and keep the last purchase's values, so without this reset
        // runUntil could return at once.
        MGJ_Config.MGJ_PAY_ItemIdentifierN = 0;
        MGJ_Config.MGJ_Counter_DatagramUDP_Type_LastN = 0;
        game.MGJ_Freemium_Buy(1);
        GameHost.runUntil(() -> MGJ_Config.MGJ_PAY_ItemIdentifierN == 1);
        // Every purchase must leave counter datagram type 4, whatever its outcome.
        assertEquals(4, MGJ_Config.MGJ_Counter_DatagramUDP_Type_LastN);
        return MGJ_Config.MGJ_PAY_ResultN;
    }

    @Test
    public void chinaMobileBillingFailsCancelsOrPaysAndPaidUnlocks() throws Exception {
        ActivityMain game = startWithSim("46000");
        // Nothing is primed, so the stub gives its default failed answer and the pay result is 0.
        assertEquals(0, buy(game));
        GameInterface.answerNext(GameInterface.RESULT_CANCELLED);
        // A cancelled billing gives pay result 2 and leaves the unlock off.
        assertEquals(2, buy(game));
        assertEquals(0, MGJ_Utils.MGJ_DRM_Purchase_Check());
        GameInterface.answerNext(GameInterface.RESULT_PAID);
        assertEquals(1, buy(game));
        assertEquals(1, MGJ_Utils.MGJ_DRM_Purchase_Check());
    }

    @Test
    public void otherSimHasNoCarrierBillingAndFails() throws Exception {
        ActivityMain game = startWithSim("46001");
        // The stub is primed to paid, yet 0 is expected, so with this operator that answer must
        // not unlock.
        GameInterface.answerNext(GameInterface.RESULT_PAID);
        try {
            assertEquals(0, buy(game));
            assertEquals(0, MGJ_Utils.MGJ_DRM_Purchase_Check());
        } finally {
            // The primed answer is static and stays unconsumed if billing never ran, so it is
            // reset to keep it out of later tests.
            GameInterface.answerNext(GameInterface.RESULT_FAILED);
        }
    }

    @Test
    public void testPurchaseDialogAnswersYesOrNo() throws Exception {
        ActivityMain game = GameHost.start();
        game.MGJ_IAP_Buy_Runnable_Proc_Test("1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the click posted to the main looper before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, MGJ_Config.MGJ_PAY_ResultN);
        game.MGJ_IAP_Buy_Runnable_Proc_Test("1");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MGJ_Config.MGJ_PAY_ResultN);
    }
}
