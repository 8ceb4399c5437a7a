/*
 * Drives the main screen for a non-premium user, opened through MainScreens as on a real start,
 * and checks where ads appear: the bottom native ad, the ad row at the top of the history list,
 * the banner under a translation, and the interstitial dialogs. translate is the shared step. It
 * types text, taps send and runs the looper until the history adapter holds one more entry, so
 * later assertions see the finished translation. row makes and binds a holder straight from the
 * adapter, so a test can inspect any position without waiting for the list to lay it out.
 */
package com.rennenex.translator.core.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennenex.translator.core.Fragment.HistoryResultWithNativeAdsAdapter;
import com.rennenex.translator.core.Fragment.adapter.UnifiedNativeAdViewHolder;
import com.rennenex.translator.core.R;
import com.sellevex.mediacion.admob.AdMobInterstitialAdDelegate;
import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** The ads a non-premium user sees on the main screen, run through the app as it starts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAdsTest {

    /**
     * Kept next to the activity so a test can drive lifecycle steps such as pause and resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        controller = MainScreens.open(MainScreens.launcher());
        activity = controller.get();
    }

    private RecyclerView.Adapter<RecyclerView.ViewHolder> history() {
        return ((RecyclerView) activity.findViewById(R.id.history_drag_list_view)).getAdapter();
    }

    /** The history row at a position, made and bound by the list's adapter. */
    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = activity.findViewById(R.id.history_drag_list_view);
        // The item view type picks the holder class. Position 0 yields a
        // UnifiedNativeAdViewHolder, while translations yield a HistoryViewHolder, as the tests
        // below assert.
        RecyclerView.ViewHolder holder = history().createViewHolder(list, history().getItemViewType(position));
        history().bindViewHolder(holder, position);
        return holder;
    }

    private void translate(String text) {
        // The count is read before the click, so the wait ends when exactly one new entry appears.
        // If none appears, idleUntil fails after 30 s.
        int entries = history().getItemCount();
        ((EditText) activity.findViewById(R.id.enter_text)).setText(text);
        activity.findViewById(R.id.send_image).performClick();
        MainScreens.idleUntil(() -> history().getItemCount() == entries + 1);
    }

    private static List<Dialog> interstitials() {
        // Only dialogs whose class is exactly Dialog are counted; instances of Dialog subclasses
        // are left out.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.getClass() == Dialog.class).collect(Collectors.toList());
    }

    @Test
    public void bottomNativeAdShowsInNativeParentLayout() {
        ViewGroup parent = activity.findViewById(R.id.native_parent_layout);
        TextView headline = parent.findViewById(R.id.ad_headline);
        assertTrue(headline.isShown());
        assertFalse(headline.getText().toString().isEmpty());
    }

    @Test
    public void historyStartsWithAnAdRowAndNewTranslationsGoUnderIt() {
        // Two translations let the test check order: the newer one sits at row 1, right under the
        // ad row, and the older one at row 2.
        translate("good morning");
        translate("good night");

        RecyclerView.ViewHolder top = row(0);
        assertTrue(top instanceof UnifiedNativeAdViewHolder);
        assertFalse(((TextView) top.itemView.findViewById(R.id.ad_headline)).getText().toString().isEmpty());
        assertEquals("good night", ((HistoryResultWithNativeAdsAdapter.HistoryViewHolder) row(1)).originalFromResult.getText());
        assertEquals("good morning", ((HistoryResultWithNativeAdsAdapter.HistoryViewHolder) row(2)).originalFromResult.getText());
    }

    @Test
    public void bannerShowsUnderATranslationAndHidesOnClearAndSwap() {
        View banner = activity.findViewById(R.id.adView_layout);
        // Before any translation the banner layout is hidden.
        assertEquals(View.GONE, banner.getVisibility());

        translate("hello");
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Having a child shows that an ad view was placed in the layout, not only that the layout
        // was made visible.
        assertTrue(((ViewGroup) banner).getChildCount() > 0);
        activity.findViewById(R.id.clear_text_image).performClick();
        assertEquals(View.GONE, banner.getVisibility());

        translate("hello again");
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.findViewById(R.id.swap_image).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void everyThirdTranslationShowsAnInterstitialAndPreparesTheNext() {
        // The first translation already shows an interstitial. The second and third add none, and
        // the fourth shows the next one. Shown dialogs accumulate, so the count goes 1, 1, 2.
        translate("one");
        assertEquals(1, interstitials().size());
        assertTrue(interstitials().get(0).isShowing());
        interstitials().get(0).dismiss();

        translate("two");
        translate("three");
        assertEquals(1, interstitials().size());

        translate("four");
        assertEquals(2, interstitials().size());
        assertTrue(interstitials().get(1).isShowing());
    }

    @Test
    public void anInterstitialDelegateCreatedAgainWhileItsAdLoadedLoadsAndShowsANewOne() {
        // A separate delegate built with the app's ad unit id goes through create, prepare,
        // destroy, create, prepare. After 100 ms of looper time, showAd must return true, so the
        // second create cycle has to end up with an ad ready to show.
        AdMobInterstitialAdDelegate delegate = new AdMobInterstitialAdDelegate(
                activity.getString(R.string.AdUnitId), new AdRequest.Builder().build());
        delegate.onCreate(activity);
        delegate.prepareAd(null);
        delegate.onDestroy();
        delegate.onCreate(activity);
        delegate.prepareAd(null);
        MainScreens.idle(Duration.ofMillis(100));
        assertTrue(delegate.showAd(null));
    }

    @Test
    public void becomingPremiumRemovesTheBottomAdAndTheHistoryAdRow() {
        // Waits for the history to fill. The ad row is included in getItemCount, so removing it
        // lowers the count by exactly one.
        MainScreens.idleUntil(() -> history().getItemCount() > 0);
        int rows = history().getItemCount();
        assertTrue(row(0) instanceof UnifiedNativeAdViewHolder);

        activity.premiumHelper.setUserPremium(true);
        // The premium flag is set directly on the injected helper, and the test relies on the
        // pause and resume cycle for the screen to pick up the change.
        controller.pause().resume();

        assertEquals(View.GONE, activity.findViewById(R.id.native_parent_layout).getVisibility());
        assertEquals(rows - 1, history().getItemCount());
    }
}
