/*
 * Runs the app once against the stub server and prints the home activity's name and texts, to be
 * looked at by hand rather than asserted.
 */
package com.jalvevex.wegapapplication;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The README's start command: the server replacement, then the app from its launcher activity to
 * the home screen, whose texts it prints. Not part of the test run (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        StubServer.start();
        try {
            Activity home = AppRunner.follow(AppRunner.launch());
            // If the app never reaches home, follow throws, and finally still stops the server.
            System.out.println("== " + home.getClass().getSimpleName() + " ==");
            System.out.print(AppRunner.describe(home));
        } finally {
            StubServer.stop();
        }
    }
}
