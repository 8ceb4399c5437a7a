/*
 * Runs the app's premium flows against the billing service answered by PlayBillingStandIn or
 * PaidStore, and against a BillingApi whose purchase records come from a JSON file a test may
 * write. Tests open the main screen or run the splash, then start purchases from the settings tab
 * or from code. They read the outcome from the PremiumHelper injected into the activity, fetched
 * by reflection, and from views, alarms, notifications and MaterialDialog contents. The before and
 * after methods start the shared server and put BillingApi's records file back, because records
 * points it at a temporary file for a single test.
 */
package com.sellevex.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.rennenex.premium.otherPlans.ActivityOtherPlansPanel;
import com.rennenex.premium.otherPlans.OtherPlansPanelLauncher;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.loading.LoadingActivity;
import com.rennenex.translator.core.main.MainActivity;
import com.rennenex.translator.core.main.MainScreens;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.model.PremiumPanelReason;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import standin.BillingApi;
import standin.PlayBillingStandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PremiumBillingTest {
    private static final String WEEK = "premium_one_week_v20";
    private static final String MONTH = "premium_one_month_v20";
    private static final String YEAR = "premium_one_year_v20";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is made, before any records call changes the static field,
     * so restoreBillingApiRecords can restore it.
     */
    private final Path defaultPurchases = BillingApi.purchasesFile;

    @Before
    public void startServer() throws Exception {
        StandInServer.startShared();
    }

    @After
    public void restoreBillingApiRecords() {
        // BillingApi.purchasesFile is static, so without this a later test would read the records
        // written by an earlier one.
        BillingApi.purchasesFile = defaultPurchases;
    }

    @Test
    public void appStartLeavesTheUserNonPremiumWithAdsAndPremiumCard() throws Exception {
        MainActivity main = MainScreens.open(MainScreens.launcher()).get();

        // No store answers paid here, so the helper reports non-premium, and both the bottom
        // native ad layout and the premium card stay visible.
        assertFalse(premiumHelper(main).isUserPremium());
        assertEquals(View.VISIBLE, main.findViewById(R.id.native_parent_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.premium_card_view).getVisibility());
    }

    @Test
    public void settingsSubscriptionEndsUnpaidSilentlyOnCancelElseWithPurchaseNotAvailable() throws Exception {
        PlayBillingStandIn store = new PlayBillingStandIn();
        // The plain store is registered before the screen opens, so the app's billing talks to it
        // from the start.
        PlayBillingStandIn.register(app, store);
        MainActivity main = MainScreens.open(MainScreens.launcher()).get();

        tapSettingsItem(main, R.string.premium_1_month);
        // Cancelling on the store's screen must end quietly, with no "not available" dialog.
        store.cancelPurchase(main);
        MainScreens.idle(Duration.ofMillis(100));
        assertFalse(dialogShows(main.getString(R.string.purchase_is_not_available)));

        tapSettingsItem(main, R.string.premium_1_month);
        // Finishing without a paid answer shows the "not available" dialog and leaves the user
        // non-premium.
        store.finishPurchase(main);
        MainScreens.idle(Duration.ofMillis(100));
        assertTrue(dialogShows(main.getString(R.string.purchase_is_not_available)));
        assertFalse(premiumHelper(main).isUserPremium());
    }

    @Test
    public void paidPurchaseOfAnAppSubscriptionMakesTheUserPremiumRemovesAdsAndThanks() throws Exception {
        // Building PaidStore sets the app's purchase check to its own public key, so the purchases
        // it signs pass.
        PaidStore store = new PaidStore(app);
        ActivityController<MainActivity> controller = MainScreens.open(MainScreens.launcher());
        MainActivity main = controller.get();

        // A product that is not one of the app's subscriptions is paid but makes no one premium.
        startPurchase(main, () -> main.showSubscription("another_app_premium_month"));
        store.finishPurchase(main);
        MainScreens.idle(Duration.ofMillis(100));
        assertFalse(premiumHelper(main).isUserPremium());
        // Dismissed so that only dialogs from the next purchase are left showing.
        ShadowDialog.getLatestDialog().dismiss();

        // The store's screen covers the main screen while the user pays.
        tapSettingsItem(main, R.string.premium_1_month);
        // Pausing before the store answers and resuming afterwards means the result arrives while
        // the main screen is paused.
        controller.pause();
        store.finishPurchase(main);
        controller.resume();
        MainScreens.idle(Duration.ofMillis(100));

        // After a paid app subscription the user is premium, the bottom ad layout is gone and the
        // thank-you dialog shows.
        assertTrue(premiumHelper(main).isUserPremium());
        assertEquals(View.GONE, main.findViewById(R.id.native_parent_layout).getVisibility());
        assertTrue(dialogShows(main.getString(R.string.purchase_thank_you)));
    }

    @Test
    public void splashKeepsTheAppsPurchasedSubscriptionsAndSchedulesRemindersBeforeExpiry() throws Exception {
        PaidStore store = new PaidStore(app);
        // Four owned subscriptions: a purchased week and year, a cancelled month, and another
        // app's month. The assertions below expect only the week and the year to count.
        store.own(WEEK, 0, "token-week");
        store.own(YEAR, 0, "token-year");
        store.own(MONTH, 1, "token-cancelled-month");
        store.own("another_app_premium_month", 0, "token-other-app");
        // Only the two kept purchases are on record: asking for another one fails the check.
        long start = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40);
        // Both records started 40 days ago and renew automatically. The cancelled month and the
        // other app's product have no record.
        records("{\"purchaseToken\":\"token-week\",\"productId\":\"" + WEEK + "\",\"startTimeMillis\":" + start + ",\"autoRenewing\":true},"
                + "{\"purchaseToken\":\"token-year\",\"productId\":\"" + YEAR + "\",\"startTimeMillis\":" + start + ",\"autoRenewing\":true}");
        SubscriptionReminderRepository repository = new SubscriptionReminderRepository(app);
        // A month entry written beforehand is gone after the splash, since only WEEK and YEAR
        // remain.
        repository.writeDownSubscriptions(Collections.singletonMap(MONTH, start), false);

        LoadingActivity splash = runSplash();

        assertTrue(premiumHelper(splash).isUserPremium());
        Map<String, Long> expiries = repository.getSubscriptions();
        assertEquals(2, expiries.size());
        long now = System.currentTimeMillis();
        // Started 40 days ago and renewing weekly, the week's expiry falls within the next 7 days.
        // The year's expiry is in the future but no later than 366 days after its start.
        assertTrue(expiries.get(WEEK) > now && expiries.get(WEEK) <= now + TimeUnit.DAYS.toMillis(7));
        assertTrue(expiries.get(YEAR) > now && expiries.get(YEAR) <= start + TimeUnit.DAYS.toMillis(366));
        Map<String, Long> reminders = new HashMap<>();
        // Reminders fall 2 days before a week's expiry and 30 days before a year's. For example, a
        // year ending 325 days from now is reminded 295 days from now.
        reminders.put(WEEK, expiries.get(WEEK) - TimeUnit.DAYS.toMillis(2));
        reminders.put(YEAR, expiries.get(YEAR) - TimeUnit.DAYS.toMillis(30));
        assertEquals(reminders, repository.getReminders());

        // The week's reminder time has passed: alarms are set for the year's reminder and for both expiries.
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) times.add(alarm.getTriggerAtMs());
        assertEquals(new HashSet<>(Arrays.asList(reminders.get(YEAR), expiries.get(WEEK), expiries.get(YEAR))), new HashSet<>(times));
        // Checking the size as well as the set rules out two alarms at the same time.
        assertEquals(3, times.size());

        // The year's reminder goes off: its notification opens the app as the launcher does.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(times.indexOf(reminders.get(YEAR))));
        MainScreens.idle(Duration.ofMillis(100));
        List<Notification> notifications = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals(app.getString(R.string.subscription_reminder_ends_soon), notifications.get(0).extras.getString(Notification.EXTRA_TEXT));
        // Clearing first ensures the next started activity is the one launched by the
        // notification's intent.
        shadowOf(app).clearNextStartedActivities();
        notifications.get(0).contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void splashLeavesNonPremiumWhenTheBillingApiSaysExpiredAndMovesOnWhenItRejectsTheToken() throws Exception {
        PaidStore store = new PaidStore(app);
        store.own(MONTH, 0, "token-month");
        long start = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40);
        // The month record started 40 days ago and does not renew, so the splash leaves the user
        // non-premium and stores an expiry already in the past.
        records("{\"purchaseToken\":\"token-month\",\"productId\":\"" + MONTH + "\",\"startTimeMillis\":" + start + ",\"autoRenewing\":false}");

        assertFalse(premiumHelper(runSplash()).isUserPremium());
        assertTrue(new SubscriptionReminderRepository(app).getSubscriptions().get(MONTH) < System.currentTimeMillis());

        // An empty record list rejects the token. The splash must still move on, which runSplash
        // waits for up to 30 s.
        records("");
        runSplash();
    }

    @Test
    public void launcherBuilderChecksRequiredFieldsAndStartsThePanelForResultOnlyWithACode() throws Exception {
        MainActivity main = MainScreens.open(MainScreens.launcher()).get();
        PremiumHelper premiumHelper = premiumHelper(main);
        // The launcher is given an icon, a name and a prefix, but no reason yet.
        OtherPlansPanelLauncher launcher = new OtherPlansPanelLauncher()
                .appIcon(R.mipmap.ic_launcher).appName(R.string.app_name).appPrefix("tv");
        try {
            // Building without panelPremiumReason throws IllegalArgumentException with the
            // asserted message.
            launcher.newBuilder().build(main, null);
            fail("built without a reason");
        } catch (IllegalArgumentException expected) {
            assertEquals("Debe proporcionar panelPremiumReason", expected.getMessage());
        }
        // Clears earlier starts so getNextStartedActivityForResult returns the panel started
        // below.
        shadowOf(main).clearNextStartedActivities();

        // A code of 7 starts the panel for a result with request code 7.
        premiumHelper.openPremiumActivity(launcher.newBuilder().panelPremiumReason(PremiumPanelReason.CROWN).build(main, 7));
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ActivityOtherPlansPanel.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(7, forResult.requestCode);

        premiumHelper.openPremiumActivity(launcher.newBuilder().panelPremiumReason(PremiumPanelReason.CROWN).build(main, null));
        forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ActivityOtherPlansPanel.class.getName(), forResult.intent.getComponent().getClassName());
        // With a null code the panel still goes through the for-result path, but with request code
        // -1.
        assertEquals(-1, forResult.requestCode);
    }

    /** The billing API's purchases on record (JSON objects, comma-separated). */
    private static void records(String purchases) throws Exception {
        // Each call writes a new temporary file wrapped in brackets as a JSON array, so
        // records("") yields [].
        Path file = Files.createTempFile("billing_purchases", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, ("[" + purchases + "]").getBytes());
        BillingApi.purchasesFile = file;
    }

    /** Starts the splash as the launcher does and waits until it moves on to the next screen. */
    private LoadingActivity runSplash() {
        // A fresh splash on each run, and the started intent is consumed, so a later run waits for
        // its own.
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class, MainScreens.launcher()).setup().get();
        MainScreens.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        shadowOf(splash).getNextStartedActivity();
        return splash;
    }

    private static void startPurchase(Activity activity, Runnable tap) {
        // The last request before the tap is kept, so the wait ends only when a new request object
        // appears.
        ShadowActivity.IntentSenderRequest before = shadowOf(activity).getLastIntentSenderRequest();
        tap.run();
        MainScreens.idleUntil(() -> shadowOf(activity).getLastIntentSenderRequest() != before);
    }

    /** Opens the settings tab and taps the item with that text, then waits for the store's screen. */
    private static void tapSettingsItem(MainActivity main, int text) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Lets the tab switch settle so the settings page is laid out before its views are
        // searched.
        MainScreens.idle(Duration.ofMillis(100));
        ShadowActivity.IntentSenderRequest before = shadowOf(main).getLastIntentSenderRequest();
        ((View) find(main.getWindow().getDecorView(), main.getString(text)).getParent()).performClick();
        MainScreens.idleUntil(() -> shadowOf(main).getLastIntentSenderRequest() != before);
    }

    /**
     * Depth-first search from the given view. It returns the first TextView whose text equals the
     * string, or null.
     */
    private static View find(View view, String text) {
        // contentEquals compares characters, so styled text matches by its characters alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean dialogShows(String content) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only showing MaterialDialogs count, matched by their content text.
            if (dialog.isShowing() && dialog instanceof MaterialDialog
                    && content.contentEquals(((MaterialDialog) dialog).getContentView().getText())) {
                return true;
            }
        }
        return false;
    }

    /** The app's PremiumHelper, as injected into the splash or the main screen. */
    private static PremiumHelper premiumHelper(Activity injected) throws Exception {
        // getDeclaredField looks only at the activity's own class, so the field must be declared
        // on LoadingActivity or MainActivity itself, or NoSuchFieldException is thrown.
        java.lang.reflect.Field field = injected.getClass().getDeclaredField("premiumHelper");
        field.setAccessible(true);
        return (PremiumHelper) field.get(injected);
    }
}
