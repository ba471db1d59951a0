/*
 * Checks a full start against the stub server, then a restart with no server, where the home
 * screen has to be filled from stored data.
 */
package com.jalvevex.wegapapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalvevex.wegapapplication.share.DataCache;
import com.jalvevex.wegapapplication.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Module names, each followed by its page range, in the order that describe prints them.
     */
    private static final String MODULES = "Soil\nPages 1 - 2\nWater\nPages 3 - 4\nHarvest\nPages 5 - 6\n";

    @Test
    public void launcherReachesHomeWithTheSentModulesThenWithTheStoredOnesOffline() throws Exception {
        WeGapApplication app = (WeGapApplication) RuntimeEnvironment.getApplication();
        StubServer.start();
        try {
            Activity home = AppRunner.follow(AppRunner.launch());
            assertEquals(HomeActivity.class, home.getClass());
            assertTrue(AppRunner.describe(home).contains(MODULES));
            // Waits until the modules are saved so that the offline start below has data; stopping
            // the server before this point could leave the database empty.
            AppRunner.waitFor(() -> !app.getComponent().getRepository().isDatabaseEmpty());
        } finally {
            StubServer.stop();
        }
        // started again as a new process, with the server down
        DataCache.getInstance().put("module_list", null);
        // The singleton DataCache survives within the same JVM, so "module_list" is cleared first;
        // that way the home screen has to read the modules from the database.
        Activity home = AppRunner.follow(AppRunner.launch());
        assertTrue(AppRunner.describe(home).contains(MODULES));
    }
}
