/*
 * Runs the whole game life once with no assertions, so its log shows how start-up and shutdown go;
 * the test passes unless something throws.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/**
 * Starts the game under Robolectric as Android would: the application and the launcher activity
 * from the manifest, through create, start and resume, a few seconds of running, then pause, stop
 * and destroy. Run: mvn test -Dtest=GameStart -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void run() throws Exception {
        // The device's free space is this machine's.
        File disk = new File(".").getAbsoluteFile();
        // The game's free-space check reads StatFs for the data directory, so it is given this
        // disk's sizes counted in BLOCK_SIZE blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (disk.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
            (int) (disk.getFreeSpace() / ShadowStatFs.BLOCK_SIZE), (int) (disk.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
        ActivityController<? extends ActivityMain> game = GameHost.launch();
        game.create().start().resume().visible();
        // Fifteen rounds of 200 ms let the game's threads work for about three seconds while
        // posted UI work keeps running.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        game.pause().stop().destroy();
    }
}
