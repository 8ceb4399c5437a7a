/*
 * Checks which panel MainActivity starts on each launch and how AppLaunchCount counts launch days.
 * A test opens the main screen once and then simulates later days. nextDay overwrites the stored
 * last launch day, launchMain builds a fresh MainActivity, and panelOpenedBy reads the chosen
 * panel back from the started intent. Counters are read through the AppLaunchCount singleton,
 * which works on the same preferences file as the counts field here.
 */
package com.zenvafen.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rennenex.premium.limitedOffer.ActivityLimitedOffer;
import com.rennenex.premium.otherPlans.ActivityOtherPlansPanel;
import com.rennenex.translator.core.Fragment.FragmentLanguageSpinner;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.main.MainActivity;
import com.rennenex.translator.core.main.MainScreens;
import com.sellevex.premium.PremiumHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LaunchPanelsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened under AppLaunchCount's own file name, so edits made here are what AppLaunchCount
     * reads on the next launch.
     */
    private final SharedPreferences counts = app.getSharedPreferences(AppLaunchCount.PREFERENCES_NAME, Context.MODE_PRIVATE);

    private void nextDay() {
        // commit writes synchronously, so the next launch already sees a last launch day that
        // differs from today and counts a new launch day.
        counts.edit().putString(AppLaunchCount.LAST_LAUNCH_DAY_KEY, "19700101").commit();
    }

    /** The panel the main screen opened as it started ("Panel REASON"), or null for none. */
    private static String panelOpenedBy(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (intent == null) return null;
        Bundle extras = intent.getExtras();
        for (String key : extras.keySet()) {
            String value = String.valueOf(extras.get(key));
            // The extra's key is not relied on: any extra whose text is exactly one of the four
            // reasons is taken. For example, an offer intent carrying FIRST yields
            // "ActivityLimitedOffer FIRST".
            if (value.matches("FIRST|OTHER|CROWN|UNKNOWN")) {
                // The regex drops everything up to the last dot, leaving the bare class name.
                return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + value;
            }
        }
        // A started activity without a reason fails the test rather than reading as no panel.
        throw new AssertionError("no panel reason in " + intent);
    }

    private MainActivity launchMain() {
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstStartOffersTheTrialAndALaterLaunchDayTheOtherPlansOnce() throws Exception {
        MainActivity main = MainScreens.open(MainScreens.launcher()).get();
        assertEquals(ActivityLimitedOffer.class.getSimpleName() + " FIRST", panelOpenedBy(main));
        // The translator placed the language spinner in its container, under its tag.
        Fragment spinner = FragmentHelper.getFragment(main, "FragmentLanguageSpinner");
        assertTrue(spinner instanceof FragmentLanguageSpinner);
        assertSame(main.findViewById(R.id.language_spinner_container), spinner.getView().getParent());

        // A second launch on the same day opens nothing.
        assertNull(panelOpenedBy(launchMain()));
        nextDay();
        assertEquals(ActivityOtherPlansPanel.class.getSimpleName() + " CROWN", panelOpenedBy(launchMain()));
        assertNull(panelOpenedBy(launchMain()));
        // Only the first start and the launch after nextDay count; the same-day relaunches add
        // nothing.
        assertEquals(2, AppLaunchCount.getInstance().getLaunchDaysCount());
    }

    @Test
    public void theSixthLaunchDayOffersTheTrialAgainAndRestartsTheDayCount() throws Exception {
        MainScreens.open(MainScreens.launcher());
        // With the first start as day one, this loop brings the count to five, so the next new day
        // is the sixth.
        for (int day = 2; day <= 5; day++) {
            nextDay();
            launchMain();
        }
        nextDay();
        assertEquals(ActivityLimitedOffer.class.getSimpleName() + " OTHER", panelOpenedBy(launchMain()));
        // The sixth day shows the trial with reason OTHER and resets the count to zero instead of
        // making it six.
        assertEquals(0, AppLaunchCount.getInstance().getLaunchDaysCount());
    }

    @Test
    public void premiumUsersSeeNoPanelWhileTheLaunchDaysStillAdvance() throws Exception {
        MainActivity main = MainScreens.open(MainScreens.launcher()).get();
        // premiumHelper is private, so reflection reaches it. The next MainActivity still sees the
        // user as premium, so the flag outlives this instance.
        Field helper = MainActivity.class.getDeclaredField("premiumHelper");
        helper.setAccessible(true);
        ((PremiumHelper) helper.get(main)).setUserPremium(true);

        nextDay();
        assertNull(panelOpenedBy(launchMain()));
        assertEquals(2, AppLaunchCount.getInstance().getLaunchDaysCount());
    }

    @Test
    public void countersSurviveARestartAndALaunchDayIsCountedOnce() {
        // Calling init again acts as a process restart: the new instance reads the values back
        // from preferences.
        AppLaunchCount.init(app);
        AppLaunchCount count = AppLaunchCount.getInstance();
        count.increaseLaunchDay();
        count.setIsFirstInitKey(false);
        count.setCanShowPanelKey(false);

        AppLaunchCount.init(app);
        count = AppLaunchCount.getInstance();
        // Right after increaseLaunchDay on the same day, no advertisement update is due; after
        // nextDay one is.
        assertFalse(count.canUpdateAdvertisement());
        assertFalse(count.isFirstInit());
        assertFalse(count.canShowPanel());
        int days = count.getLaunchDaysCount();
        nextDay();
        assertTrue(count.canUpdateAdvertisement());
        count.increaseLaunchDay();
        assertEquals(days + 1, count.getLaunchDaysCount());
        // A new launch day makes the panel showable again, although it was switched off before the
        // restart.
        assertTrue(count.canShowPanel());
    }
}
