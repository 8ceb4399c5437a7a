/*
 * Drives the premium purchase panels under Robolectric, along with the option and period bindings
 * behind their plan cards. Main opens the limited-offer panel on first start, and the other-plans
 * panel opens from the translator's premium card or from a launcher. The small helpers read text
 * and visibility by view id. plansShown is the condition the tests wait on, because plan cards
 * become visible only after product details come back from the registered billing service.
 * FlakyStore counts product lookups and fails the first one, so a test can check that the panel
 * asks again when it resumes. The last test checks the generated data-binding ids against their
 * names.
 */
package com.rennenex.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennenex.premium.limitedOffer.ActivityLimitedOffer;
import com.rennenex.premium.otherPlans.ActivityOtherPlansPanel;
import com.rennenex.translator.core.di.PremiumLaunchersModule;
import com.rennenex.translator.core.main.MainActivity;
import com.rennenex.translator.core.main.MainScreens;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.launcher.LauncherBuilderSourceContext;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.visual.DetailedConstantsImpl;
import com.sellevex.premium.visual.Period;
import com.sellevex.premium.visual.PremiumOptionBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.solovyev.android.checkout.Sku;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import standin.PlayBillingStandIn;

@RunWith(RobolectricTestRunner.class)
public class PremiumPanelsTest {
    /**
     * The Robolectric application; string resources are read from it, and intents started from a
     * non-activity context are recorded on its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The price text of an included purchase card. */
    private static String card(Activity activity, int id) {
        // Expects the card's first child to be the TextView holding the price; a different child
        // order would fail with a ClassCastException.
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText().toString();
    }

    /**
     * Waits for all three plan cards and the trial button, not just one of them, so assertions
     * never run while some details are still loading.
     */
    private static boolean plansShown(Activity panel) {
        return shown(panel, R.id.itemPurchaseWeek) && shown(panel, R.id.itemPurchaseMonth)
                && shown(panel, R.id.itemPurchaseYear) && shown(panel, R.id.textViewTryFreeTrial);
    }

    @Test
    public void firstStartOpensTheLimitedOfferWithTheStoresTrialAndTheCloseImageClosesIt() throws Exception {
        // Opening main on first start queues the limited-offer panel, so the next started activity
        // must be that panel.
        MainActivity main = MainScreens.open(MainScreens.launcher()).get();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLimitedOffer.class.getName(), open.getComponent().getClassName());

        Activity panel = Robolectric.buildActivity(ActivityLimitedOffer.class, open).setup().get();
        // The trial button turns visible only once product details have loaded, so reading texts
        // before this wait could find empty views.
        MainScreens.idleUntil(() -> shown(panel, R.id.textViewTryFreeTrial));

        assertEquals(app.getString(R.string.lib_premium_rennenex_premium_panel_details_1), text(panel, R.id.sizeAwareTextSizeDetail1));
        assertEquals(app.getString(R.string.lib_premium_rennenex_premium_panel_details_2), text(panel, R.id.sizeAwareTextSizeDetail2));
        assertEquals(app.getString(R.string.lib_premium_rennenex_premium_panel_details_3), text(panel, R.id.sizeAwareTextSizeDetail3));
        for (int icon : new int[]{R.id.imageViewDetail1, R.id.imageViewDetail2, R.id.imageViewDetail3, R.id.appCompatImageViewLogo}) {
            assertNotNull(((ImageView) panel.findViewById(icon)).getDrawable());
        }
        // premium_one_year_3trial_v20: a year at the store's price with a 3-day trial.
        assertEquals("3 days free, then $120.45 per year", text(panel, R.id.textViewDisclaimerInfo));
        assertEquals(app.getString(R.string.limited_offer_panel_free_trial), text(panel, R.id.textViewTryFreeTrial));

        // The close image finishes the panel directly, with no dialog or purchase step in between.
        panel.findViewById(R.id.appCompatImageViewClose).performClick();
        assertTrue(panel.isFinishing());
    }

    @Test
    public void translatorPremiumCardOpensTheOtherPlansAndAPlanTappedEndsUnpaid() throws Exception {
        MainActivity main = MainScreens.open(MainScreens.launcher()).get();
        // Throws away the limited-offer intent queued by first start, so the next started activity
        // is the one the premium card opens.
        shadowOf(main).getNextStartedActivity();
        main.findViewById(com.rennenex.translator.core.R.id.premium_card_view).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityOtherPlansPanel.class.getName(), open.getComponent().getClassName());

        Activity panel = Robolectric.buildActivity(ActivityOtherPlansPanel.class, open).setup().get();
        MainScreens.idleUntil(() -> plansShown(panel));
        assertEquals("$2.31 per week", card(panel, R.id.itemPurchaseWeek));
        assertEquals("$9.90 per month", card(panel, R.id.itemPurchaseMonth));
        assertEquals("$120.45 per year", card(panel, R.id.itemPurchaseYear));
        assertEquals("3 days free, then $120.45 per year", text(panel, R.id.textViewDisclaimerInfo));

        panel.findViewById(R.id.itemPurchaseMonth).performClick();
        // The plan click starts the purchase through an IntentSender, so a recorded request shows
        // the purchase flow was reached.
        MainScreens.idleUntil(() -> shadowOf(panel).getLastIntentSenderRequest() != null);
        // FLAG_NO_CREATE returns only a PendingIntent that already exists for this action and
        // package, so this finds the one created for the purchase screen and reads the product id
        // from its saved intent.
        PendingIntent purchaseScreen = PendingIntent.getActivity(app, 0,
                new Intent(PlayBillingStandIn.PURCHASE_ACTION).setPackage(PlayBillingStandIn.STORE_PACKAGE),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertEquals("premium_one_month_v20", shadowOf(purchaseScreen).getSavedIntent().getStringExtra("sku"));

        // After the purchase finishes, the panel stays open and main's premiumHelper still reports
        // a free user, as the test name expects.
        new PlayBillingStandIn().finishPurchase(panel);
        MainScreens.idle(Duration.ofMillis(100));
        assertFalse(panel.isFinishing());
        // premiumHelper is a private field of MainActivity, so it is read by reflection.
        Field helper = MainActivity.class.getDeclaredField("premiumHelper");
        helper.setAccessible(true);
        assertFalse(((PremiumHelper) helper.get(main)).isUserPremium());
    }

    /** A store whose first product lookup fails. */
    static class FlakyStore extends PlayBillingStandIn {
        /**
         * Counts every getSkuDetails call, including the first call that fails.
         */
        final AtomicInteger lookups = new AtomicInteger();

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
            // Worked example: call 1 gets the error bundle and call 2 onward get the real details,
            // which is why the test expects exactly 2 lookups after one resume.
            if (lookups.incrementAndGet() > 1) return super.getSkuDetails(apiVersion, packageName, type, skus);
            Bundle error = new Bundle();
            error.putInt("RESPONSE_CODE", 6);
            return error;
        }
    }

    @Test
    public void noPlanShowsBeforeItsProductLoadsAndThePanelAsksAgainOnResume() {
        FlakyStore store = new FlakyStore();
        // Registered before the panel is built, so the panel's first lookup is the one that fails.
        PlayBillingStandIn.register(app, store);
        // Launches the panel from the application context, so its intent is read from the
        // application's shadow rather than from main's.
        new PremiumLaunchersModule().provideConverstionPanelLauncherBuilder().newBuilder()
                .panelPremiumReason(PremiumPanelReason.UNKNOWN)
                .build(new LauncherBuilderSourceContext(app)).launch();
        Intent open = shadowOf(app).getNextStartedActivity();

        ActivityController<ActivityOtherPlansPanel> controller = Robolectric.buildActivity(ActivityOtherPlansPanel.class, open).setup();
        Activity panel = controller.get();
        // Waits for the failed first lookup, then idles 300 ms more, so a late result would have
        // had time to show cards before they are checked as hidden.
        MainScreens.idleUntil(() -> store.lookups.get() == 1);
        long settled = System.currentTimeMillis() + 300;
        MainScreens.idleUntil(() -> System.currentTimeMillis() > settled);
        for (int id : new int[]{R.id.itemPurchaseWeek, R.id.itemPurchaseMonth, R.id.itemPurchaseYear,
                R.id.textViewTryFreeTrial, R.id.textViewDisclaimerInfo}) {
            assertFalse(shown(panel, id));
        }

        // Pausing and resuming makes the panel ask again; this second lookup succeeds and shows
        // the plans.
        controller.pause().resume();
        MainScreens.idleUntil(() -> plansShown(panel));
        assertEquals(2, store.lookups.get());
    }

    /**
     * Builds a subscription Sku where only the subscription period and trial period vary, both
     * written as ISO 8601 durations such as "P1M".
     */
    private static Sku sku(String period, String trial) {
        return new Sku("subs", "plan", "$1.00", null, "plan", "plan", "", null, period, trial, "", 0);
    }

    @Test
    public void periodsReadTheStoresUnitsAndAnUnreadablePlanStaysHidden() {
        DetailedConstantsImpl constants = new DetailedConstantsImpl();
        // Example: a "P1M" period with a "P1W" trial gives a trial duration of 1 with unit "week",
        // and a regular unit of "per month".
        Period weekTrial = Period.Companion.of(sku("P1M", "P1W"), constants);
        assertEquals(1, weekTrial.getPromotionalDuration());
        assertEquals("week", app.getString(weekTrial.getPromotionalTimeUnit().get()));
        assertEquals("per month", app.getString(weekTrial.getRegularTimeUnit().get()));
        // An empty trial string gives a promotional duration of 0.
        Period noTrial = Period.Companion.of(sku("P1Y", ""), constants);
        assertEquals(0, noTrial.getPromotionalDuration());
        assertEquals("per year", app.getString(noTrial.getRegularTimeUnit().get()));

        PremiumOptionBinding option = new PremiumOptionBinding("plan", id -> kotlin.Unit.INSTANCE);
        // A Sku with unreadable empty periods and a null Sku both make update return false, and
        // the option is left disabled with no detailed price.
        assertFalse(option.update(sku("", ""), constants));
        assertFalse(option.update(null, constants));
        assertFalse(option.enabled.get());
        assertNull(option.detailedPrice.get());
    }

    @Test
    public void thePanelsBindingVariableIdsNameTheirVariables() throws Exception {
        // Every public BR field must map back to its own name through the mapper's int-to-string
        // conversion.
        androidx.databinding.DataBinderMapper mapper = new DataBinderMapperImpl();
        for (Field variable : BR.class.getFields()) {
            assertEquals(variable.getName(), mapper.convertBrIdToString(variable.getInt(null)));
        }
    }
}
