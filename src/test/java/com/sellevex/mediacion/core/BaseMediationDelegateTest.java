/*
 * Exercises NativeAdMediationDelegate with two FakeNetwork delegates, A and B. Each only logs its
 * calls and keeps its listener, so a test can fail it or report a load when it chooses. start sets
 * A's retry budgets and delays per test, gives B none, then creates the mediation and starts
 * loading. Every call lands in the shared log, which assertLog compares and then clears. Retry
 * delays run on the main looper, so a delayed retry happens only once advance moves time forward.
 */
package com.sellevex.mediacion.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Retries, delays and fallback of the mediation, with test-only delegates that fail on demand. */
@RunWith(RobolectricTestRunner.class)
public class BaseMediationDelegateTest {

    /**
     * Ordered record of every create, load and destroy across both networks, emptied by each
     * assertLog.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * Delegates that the mediation reported as loaded to the outer listener.
     */
    private final List<NativeAdDelegate> loaded = new ArrayList<>();

    /** A network that records each call and answers only when the test says so. */
    private class FakeNetwork implements NativeAdDelegate {
        final String name;
        LoadingAdListener<? super NativeAdDelegate> listener;

        FakeNetwork(String name) {
            this.name = name;
        }

        @Override
        public void onCreate(Context context) {
            log.add(name + " create");
        }

        @Override
        public void loadAd(LoadingAdListener<? super NativeAdDelegate> listener) {
            this.listener = listener;
            log.add(name + " load");
        }

        @Override
        public void onDestroy() {
            log.add(name + " destroy");
        }

        /**
         * Answers through the listener stored by the latest loadAd, so it can only be used after a
         * load.
         */
        void fail(AdLoadError error) {
            listener.onAdLoadFailed(this, error);
        }
    }

    private final FakeNetwork a = new FakeNetwork("A");
    private final FakeNetwork b = new FakeNetwork("B");

    /**
     * A gets errorRetries retries after OTHER errors and noFillRetries after NO_FILL, each kind
     * with its own delay in ms. B gets 0 of each, so its first failure moves on.
     */
    private NativeAdMediationDelegate start(boolean loop, int errorRetries, long errorDelay, int noFillRetries, long noFillDelay) {
        NativeAdMediationDelegate mediation = new NativeAdMediationDelegate.Builder(loop)
                .addDelegate(a, errorRetries, errorDelay, noFillRetries, noFillDelay)
                .addDelegate(b, 0, 0, 0, 0)
                .build();
        mediation.onCreate(RuntimeEnvironment.getApplication());
        mediation.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate delegate) {
                loaded.add(delegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate delegate, AdLoadError error) {
            }
        });
        return mediation;
    }

    private void assertLog(String... expected) {
        assertEquals(Arrays.asList(expected), log);
        log.clear();
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void noFillAndErrorsHaveSeparateBudgetsThenTheNextDelegateIsTried() {
        // A has 1 error retry and 2 no-fill retries with no delay. One OTHER and two NO_FILL each
        // cause a reload, and the third NO_FILL exceeds that budget and switches to B.
        start(true, 1, 0, 2, 0);
        assertLog("A create", "A load");

        a.fail(AdLoadError.OTHER);
        a.fail(AdLoadError.NO_FILL);
        a.fail(AdLoadError.NO_FILL);
        assertLog("A load", "A load", "A load");

        a.fail(AdLoadError.NO_FILL);
        assertLog("A destroy", "B create", "B load");
    }

    @Test
    public void retriesWaitForTheFailedOptionsDelayOfThatKind() {
        start(true, 1, 5000, 1, 10000);
        log.clear();

        a.fail(AdLoadError.NO_FILL);
        // The no-fill delay is 10000 ms: at 9999 ms nothing has loaded, and one more ms triggers
        // the retry.
        advance(9999);
        assertLog();
        advance(1);
        assertLog("A load");

        a.fail(AdLoadError.OTHER);
        advance(4999);
        assertLog();
        advance(1);
        assertLog("A load");

        // The budget is spent: the switch is at once, the first load of B after A's error delay.
        a.fail(AdLoadError.OTHER);
        assertLog("A destroy", "B create");
        advance(5000);
        assertLog("B load");
    }

    @Test
    public void aLoadedAdRestoresTheBudget() {
        start(true, 1, 0, 0, 0);
        log.clear();

        a.fail(AdLoadError.OTHER);
        // A successful load between the two errors resets A's error budget, so the second OTHER
        // gets a retry too, instead of switching to B.
        a.listener.onAdLoaded(a);
        a.fail(AdLoadError.OTHER);
        assertLog("A load", "A load");
        assertEquals(Arrays.asList(a), loaded);
    }

    @Test
    public void afterTheLastDelegateItLoopsToTheFirstOrEnds() {
        start(true, 0, 0, 0, 0);
        a.fail(AdLoadError.NO_FILL);
        log.clear();
        // With looping on, B fails with no retries left, so A is created and loaded again.
        b.fail(AdLoadError.OTHER);
        assertLog("B destroy", "A create", "A load");

        NativeAdMediationDelegate ending = start(false, 0, 0, 0, 0);
        a.fail(AdLoadError.NO_FILL);
        log.clear();
        // With looping off, once B fails nothing loads even after 60000 ms, and a further loadAd
        // on the ended mediation logs nothing.
        b.fail(AdLoadError.NO_FILL);
        advance(60000);
        assertLog("B destroy");
        ending.loadAd(null);
        assertLog();
    }

    @Test
    public void destroyCancelsAPendingRetry() {
        NativeAdMediationDelegate mediation = start(true, 1, 10000, 1, 10000);
        a.fail(AdLoadError.OTHER);
        // Destroying before the 10000 ms error delay ends, then advancing past it, shows that the
        // pending retry never runs.
        mediation.onDestroy();
        log.clear();
        advance(10000);
        assertLog();
    }
}
