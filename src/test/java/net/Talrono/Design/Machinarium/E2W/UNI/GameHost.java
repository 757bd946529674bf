/*
 * Test helpers that launch the manifest's launcher activity and wait for work the game does on its
 * own threads. Robolectric runs posted UI work only when the main looper is idled, so waiting
 * means sleeping and idling in turn.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the game as the host does, and lets the engine's signal thread and the UI thread run. */
public final class GameHost {

    /** The launcher activity of the manifest, as the host launches it. */
    static ActivityController<? extends ActivityMain> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent names the real activity class, which may be a subclass of
        // ActivityMain.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(
            Class.forName(launch.getComponent().getClassName()).asSubclass(ActivityMain.class), launch);
    }

    /** The launcher activity through create, start, resume and visible. */
    public static ActivityMain start() throws Exception {
        // setup drives create, start, postCreate, resume and visible in one call.
        return launch().setup().get();
    }

    /** Runs the signal thread and the main looper until done holds, for at most five seconds. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 50 rounds of 100 ms, which is five seconds; done is checked before each sleep,
        // so a condition that already holds returns at once.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when time runs out before done holds.
        assertTrue(done.getAsBoolean());
    }

    /** The last message logged under the tag, or null. */
    public static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }
}
