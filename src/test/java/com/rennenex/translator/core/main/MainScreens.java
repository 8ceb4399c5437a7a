package com.rennenex.translator.core.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.rennenex.translator.core.R;
import com.rennenex.translator.core.loading.LoadingActivity;
import com.rennenex.translator.core.policy.PolicyActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.PlayBillingStandIn;
import standin.StandInServer;

/**
 * Opens the main screen as the app does: the given intent goes to the activity the manifest
 * resolves it to (the splash), the splash moves on by itself, the policy is agreed on its screen
 * on a first start, and the main screen is started with the intent the splash made.
 */
public final class MainScreens {
    private MainScreens() {
    }

    public static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** A text/plain share (ACTION_SEND or ACTION_PROCESS_TEXT) aimed at the app as Android resolves it. */
    public static Intent shared(String action, String extra, String text) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).setType("text/plain").putExtra(extra, text).setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("the manifest takes " + action + " text/plain", target);
        return intent.setClassName(app, target.activityInfo.name);
    }

    public static ActivityController<MainActivity> open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer.startShared();
        PlayBillingStandIn.register(app);
        // A phone's screen is in touch mode, so no view holds key focus that would take the back key.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Activity splash = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        Intent next = nextStarted(splash);
        if (next.getComponent().getClassName().equals(PolicyActivity.class.getName())) {
            Activity policy = Robolectric.buildActivity(PolicyActivity.class, next).setup().get();
            policy.findViewById(R.id.agree_button).performClick();
            idleUntil(policy::isFinishing);
            shadowOf(splash).receiveResult(next, shadowOf(policy).getResultCode(), null);
            next = nextStarted(splash);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle(Duration.ofMillis(100));
        return main;
    }

    private static Intent nextStarted(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper while the app's io threads work, until the condition holds (30 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            idle(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for that much real time, so the app's io threads can finish what they started. */
    public static void idleWhileThreadsRun(Duration duration) {
        long end = System.currentTimeMillis() + duration.toMillis();
        while (System.currentTimeMillis() < end) idle(Duration.ofMillis(20));
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
