/*
 * Calls the game's entry points the way the native engine does, some of them from another thread,
 * and checks what each one causes: the exit dialog, sign-out on the UI thread, a posted sign-in
 * start, opened links, the startup counter datagram, volume steps, the save path and the expansion
 * file check.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/** The calls that the engine makes into the running game. */
@RunWith(RobolectricTestRunner.class)
public class EngineCallsTest {

    /**
     * Resetting first makes the latest dialog the one this call opens; the wait is needed because
     * the call may reach the UI thread only later.
     */
    private static AlertDialog exitDialogAfter(Runnable engineCall) throws Exception {
        ShadowAlertDialog.reset();
        engineCall.run();
        GameHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void exitAsksAndFinishesOnlyOnYes() throws Exception {
        ActivityMain game = GameHost.start();
        // Signal 1 asks to exit, and No must leave the activity running.
        exitDialogAfter(() -> game.MGJ_SignalFromNative(1, 0, 0))
            .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs whatever the button click posted before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());
        exitDialogAfter(ActivityMain::AppExit).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    /** Records MGJ_SignOut, which only logs. */
    public static class SignOutProbe extends ActivityMain {
        Looper signOutLooper;

        @Override
        public void MGJ_SignOut() {
            signOutLooper = Looper.myLooper();
            super.MGJ_SignOut();
        }
    }

    @Test
    public void signOutSignalRunsOnTheUiThread() throws Exception {
        // Built directly, because GameHost launches the manifest's launcher class rather than this
        // subclass.
        SignOutProbe game = Robolectric.buildActivity(SignOutProbe.class).setup().get();
        // Signal 3 asks for sign-out; the wait covers its hand-off to the UI thread.
        game.MGJ_SignalFromNative(3, 0, 0);
        GameHost.runUntil(() -> game.signOutLooper != null);
        assertEquals(Looper.getMainLooper(), game.signOutLooper);
    }

    @Test
    public void achievementsOverlayStartsSignInWhenSignedOut() throws Exception {
        ActivityMain game = GameHost.start();
        // Idling first empties the main queue, so any sign-in start found later was posted by the
        // overlay call.
        shadowOf(Looper.getMainLooper()).idle();
        // Called from a plain thread, so runOnUiThread posts the runnable instead of running it at
        // once.
        Thread engine = new Thread(game::MGJ_GooglePlay_Achievements_ShowOverlay);
        engine.start();
        engine.join();
        boolean signInStarted = false;
        // Walks MessageQueue's internal list by reflection, reading each queued message without
        // running it.
        for (Message posted = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
             posted != null; posted = ReflectionHelpers.getField(posted, "next")) {
            signInStarted |= posted.getCallback() instanceof SignInStartRunnable;
        }
        assertTrue(signInStarted);
    }

    @Test
    public void webLinkOpensAViewAndAnEmptyLinkNothing() throws Exception {
        ActivityMain game = GameHost.start();
        game.MGJ_WLinkOpen("https://example.org/news");
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/news", view.getDataString());
        // Neither an empty link nor a null link may start an activity; both failures are only
        // logged.
        game.MGJ_WLinkOpen("");
        game.MGJ_WLinkOpen(null);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void counterSendsOneStartupDatagram() throws Exception {
        // Port 0 takes any free local port, and the counter is then pointed at that port.
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getByName("localhost"))) {
            MGJ_Config.MGJ_Counter_Server_Port = server.getLocalPort();
            // Clearing the sent count lets this start send its startup datagram again.
            MGJ_Config.MGJ_Counter_Startup_DatagramUDP_SentN = 0;
            ActivityMain game = GameHost.start();
            game.MGJ_Counter_NativeParamReport("v7|en");
            server.setSoTimeout(5000);
            DatagramPacket packet = new DatagramPacket(new byte[512], 512);
            server.receive(packet);
            // Type 0, the store ID, the device ID and the reported parameter, joined by
            // semicolons.
            assertEquals("0;E2WU;" + MGJ_Config.MGJ_Device_ID_Unique32BitN + ";v7|en",
                new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
            // A second datagram arriving within a second would mean the startup one went out
            // twice.
            server.setSoTimeout(1000);
            try {
                server.receive(packet);
                throw new AssertionError("a second startup datagram");
            } catch (SocketTimeoutException expected) {
            }
        }
    }

    @Test
    public void volumeKeysStepTheMusicStream() throws Exception {
        ActivityMain game = GameHost.start();
        AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // 1 raises the music volume by one step and 0 lowers it: 5 becomes 6, then goes back to 5.
        game.keyUpDown(1);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        game.keyUpDown(0);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void savePathIsTheFilesDir() throws Exception {
        ActivityMain game = GameHost.start();
        assertEquals(game.getFilesDir().getAbsolutePath(), game.MGJ_Save_GetPath());
    }

    @Test
    public void expansionFileMustStandWithItsExactSize() throws Exception {
        ActivityMain game = GameHost.start();
        // The expansion file name the game checks for, in the obb folder for this package on
        // shared storage.
        File obb = new File(Environment.getExternalStorageDirectory(),
            "Android/obb/" + game.getPackageName() + "/main.2000040." + game.getPackageName() + ".obb");
        assertFalse(game.GP_ExpansionFiles_Delivered());
        obb.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(obb, "rw")) {
            // Only this exact length counts as delivered; a 1000-byte file with the same name does
            // not.
            file.setLength(237016836L);
            assertTrue(game.GP_ExpansionFiles_Delivered());
            file.setLength(1000L);
            assertFalse(game.GP_ExpansionFiles_Delivered());
        }
        // The failed check leaves the file in place.
        assertTrue(obb.exists());
    }
}
