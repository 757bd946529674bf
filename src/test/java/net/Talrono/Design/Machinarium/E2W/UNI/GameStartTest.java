/*
 * Checks what application start and game start leave behind: the application handed to the SDK,
 * the store and device IDs, the unlock price, the cloud save buffer, the window setup and the
 * splash end. It also checks that the free-space warning appears only when free space is low.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.media.AudioManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import com.mellevex.game.SdkApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

/** Application start, game start and its free-space warning, splash end. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void applicationStartHandsTheApplicationToTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application class is ChinaE2WUNILauncher, and creating it must reach
        // SdkApplication.
        assertTrue(app instanceof ChinaE2WUNILauncher);
        assertSame(app, SdkApplication.application);
    }

    @Test
    public void gameStartSetsUpTheSdkTheStoreAndTheWindow() throws Exception {
        // Half of 100000 blocks are free, which is enough that no warning appears.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
            Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        ActivityMain game = GameHost.start();

        assertNotNull(game.E2WUNI_m);
        assertEquals("E2WU", MGJ_Config.MGJ_StoreID_String);
        assertEquals("9774d56d682e549c".hashCode(), MGJ_Config.MGJ_Device_ID_Unique32BitN);
        assertEquals(6, MGJ_Config.MGJ_UnlockPriceN);
        // The shared cloud save buffer holds 64 KiB.
        assertEquals(65536, MGJ_Config.MGJ_CloudSave_SharedBuffer.capacity());
        assertEquals(AudioManager.STREAM_MUSIC, game.getVolumeControlStream());
        View decor = game.getWindow().getDecorView();
        assertTrue(decor.getKeepScreenOn());
        int immersive = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Masking keeps only the three immersive flags, so any other flags that are set do not
        // fail the check.
        assertEquals(immersive, decor.getSystemUiVisibility() & immersive);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void lowFreeSpaceShowsAWarning() throws Exception {
        // Only 10 of 100 blocks are free, which must bring up the warning.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 10, 10);
        GameHost.start();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertTrue(shadowOf(warning).getMessage().toString().contains("Not enought free space"));
    }

    @Test
    public void splashEndReachesTheEngine() throws Exception {
        GameHost.start();
        // The SplashEnd that InitChannel posts has already run and reached the engine's log by the
        // time start returns.
        assertEquals("SplashEnd", GameHost.lastLog("E2W"));
    }
}
