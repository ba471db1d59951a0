/*
 * Drives a Robolectric app from the test thread. launch resolves and starts the launcher activity,
 * follow waits for the next activity the app starts and then starts it, and waitFor polls a
 * condition by stepping. step is the shared clock: it advances the paused main looper, gives
 * background threads real time, then runs what they posted. describe and find walk the view tree
 * depth first, and serverJson reads the stub server directly to get expected values.
 */
package com.jalvevex.wegapapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * Does the host's part, as Android would: starts the manifest's launcher activity, and each
 * activity that a running one starts; steps the main looper while the app's own threads work.
 */
public final class AppRunner {
    private AppRunner() {
    }

    public static Activity launch() throws Exception {
        // Restricting the intent to the app's package makes queryIntentActivities return only the
        // app's own launcher. The first match is used, and having none throws
        // IndexOutOfBoundsException.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        return start(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        // Only explicit intents work here, because getComponent has to be set; launch and follow
        // make sure of that.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity from creation through to resumed and visible. The step after it
        // lets posted work and the first network replies arrive.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        step(100);
        return activity;
    }

    /** Steps until the app starts one of its activities, then starts that one. */
    public static <T extends Activity> T follow(Activity from) throws Exception {
        // A one-element array is used because the lambda cannot assign a local.
        // getNextStartedActivity consumes each intent, so intents without a component are dropped
        // while waiting.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return start(next[0]);
    }

    /** Steps the main looper (and its clock) until the condition holds, for at most 20 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The limit is wall-clock time, not looper time; each round advances the looper by 50 ms
        // and also sleeps for about 20 ms.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            step(50);
        }
    }

    public static void step(long millis) {
        // Advances the main looper's clock by millis and runs the tasks that fall due by then,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        SystemClock.sleep(0);
        try {
            // Gives the app's own threads, such as network calls, real time to finish and post
            // back.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Runs whatever those threads posted during the sleep, without moving the clock any
        // further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that the activity's screen shows, one line each, in the order of the view tree. */
    public static String describe(Activity activity) {
        return describe(activity.getWindow().getDecorView());
    }

    /** The texts that the view shows, one line each, in the order of the view tree. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, out);
        return out.toString();
    }

    /** The first view in the tree, in its order, that matches; null if none. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Predicate<View> match) {
        // Pre-order: a parent that matches is returned before its children are searched.
        if (match.test(view)) {
            return (T) view;
        }
        // The instanceof check ends the loop at leaf views. The cast to T is unchecked, so a match
        // of a different type only fails where the caller uses it.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The server replacement's answer to a request, as the app receives it. */
    public static JsonObject serverJson(String request) throws IOException {
        // Asks the stub server without going through the app, so tests can compare what the app
        // shows with the raw answer.
        try (InputStreamReader in = new InputStreamReader(new URL("http://localhost:" + StubServer.PORT + "/" + request).openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    private static void describe(View view, StringBuilder out) {
        // A view that is invisible or gone hides its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are written in tree order, one per line, and empty ones are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
