/*
 * Tests the settings tab of the main screen: its card list, the link and mail items, the
 * subscription purchase item, clearing history and the sound cache, and the premium banners. Each
 * test starts from openSettingsTab, which opens main, selects tab 2 and drains the intents queued
 * by first start, so later started-activity checks see only the test's own. item finds a row by
 * its visible text through a recursive search of the list's view tree and returns the text's
 * parent, which is the view the tests click. settings returns the FragmentSettingCards instance,
 * giving access to its premiumHelper.
 */
package com.rennenex.translator.core.Fragment;

import static com.rennenex.translator.core.main.MainScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.rennenex.premium.otherPlans.ActivityOtherPlansPanel;
import com.rennenex.translator.core.Database.DatabaseManager;
import com.rennenex.translator.core.Database.FromResult;
import com.rennenex.translator.core.Database.ToResult;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.main.MainActivity;
import com.rennenex.translator.core.main.MainScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.PlayBillingStandIn;

@RunWith(RobolectricTestRunner.class)
public class FragmentSettingCardsTest {
    /**
     * Kept so a test can pause and resume main, which re-applies the banner visibility.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openSettingsTab() throws Exception {
        controller = MainScreens.open(MainScreens.launcher());
        main = controller.get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle(Duration.ofMillis(500));
        // Drains every queued intent; getNextStartedActivity returns null once the queue is empty.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // The panels that the first start opens are not this test's.
        }
    }

    @Test
    public void settingsTabListsItsFourCardsWithTitlesItemsAndSubTexts() {
        RecyclerView list = main.findViewById(R.id.mal_recyclerview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Expects each card's first child group to hold the title as its first view; a layout
            // change breaks these casts.
            TextView title = (TextView) ((ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getChildAt(0);
            titles.add(title.getText().toString());
            assertEquals(ContextCompat.getColor(main, R.color.colorPrimary), title.getCurrentTextColor());
        }
        // Card order must be settings, subscriptions, more apps, then about.
        assertEquals(List.of(main.getString(R.string.settings), main.getString(R.string.subscriptions),
                main.getString(R.string.more_apps), main.getString(R.string.about)), titles);

        ViewGroup month = (ViewGroup) item(R.string.premium_1_month);
        // The item's description is its second child, at index 1.
        assertEquals(main.getString(R.string.premium_1_month_description), ((TextView) month.getChildAt(1)).getText().toString());
    }

    @Test
    public void linksOpenInAChooserAndContactWritesAMail() {
        item(R.string.website).performClick();
        // The website item wraps an ACTION_VIEW of the website link in a chooser titled with the
        // item's text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.website), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(main.getString(R.string.website_link)), view.getData());

        item(R.string.contact_us).performClick();
        // Contact is also wrapped in a chooser, so the inner SENDTO intent is unwrapped; its
        // mailto scheme-specific part is the contact address.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(main.getString(R.string.contact_us_link), mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void aSubscriptionItemStartsThePurchaseOfItsProduct() {
        item(R.string.premium_1_month).performClick();
        // The purchase starts asynchronously, so the test waits for a queued intent and peeks at
        // it without consuming it.
        MainScreens.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayBillingStandIn.PURCHASE_ACTION, store.getAction());
        // The purchase must be for the helper's monthly subscription product, with type "subs".
        assertEquals(settings().premiumHelper.getSubscriptionMonthly().getProductId(), store.getStringExtra("sku"));
        assertEquals("subs", store.getStringExtra("type"));
    }

    @Test
    public void clearAllAsksAndEmptiesTheHistory() {
        FromResult from = new FromResult();
        from.setLanguageCode("ar");
        from.setText("مرحبا");
        ToResult to = new ToResult();
        to.setLanguageCode("zh");
        to.setText("你好");
        // Order 0 makes this the entry's first translation.
        to.setTranslationOrder(0);
        from.addToResult(to);
        DatabaseManager.getInstance().insertTranslation(from);
        assertEquals(1, DatabaseManager.getInstance().getFromResults().size());

        item(R.string.clear_all).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.clear_history_question), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle(Duration.ofMillis(100));

        assertTrue(DatabaseManager.getInstance().getFromResults().isEmpty());
    }

    @Test
    public void clearSoundCacheAsksForStorageThenDeletesTheCachedSounds() throws Exception {
        item(R.string.clear_sound_cache).performClick();
        // Without storage permission, the first click only requests it.
        assertNotNull(shadowOf(main).getLastRequestedPermission());

        // Once permission is granted, a second click shows the confirmation dialog.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The cached file sits in the app's external "sounds" directory, where the clear action is
        // expected to delete it.
        File sound = new File(main.getExternalFilesDir("sounds"), "1_zh.mp3");
        assertTrue(sound.createNewFile());
        item(R.string.clear_sound_cache).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.clear_sound_cache_question), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertFalse(sound.exists());
    }

    @Test
    public void goPremiumBannerForFreeUsersOpensThePlansAndPremiumUsersSeeManageSubscription() {
        View goPremium = main.findViewById(R.id.fragment_setting_banner_goToPremium);
        View manage = main.findViewById(R.id.fragment_setting_banner_manageSuscription);
        assertEquals(View.VISIBLE, goPremium.getVisibility());
        assertEquals(View.GONE, manage.getVisibility());

        goPremium.performClick();
        assertEquals(ActivityOtherPlansPanel.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Marks the user premium; the pause and resume make the tab re-evaluate which banner to
        // show.
        settings().premiumHelper.setUserPremium(true);
        controller.pause().resume();
        assertEquals(View.GONE, goPremium.getVisibility());
        assertEquals(View.VISIBLE, manage.getVisibility());
    }

    private FragmentSettingCards settings() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentSettingCards) return (FragmentSettingCards) fragment;
        }
        throw new AssertionError("no settings page");
    }

    /** The row of the settings list whose text is the given string. */
    private View item(int text) {
        View found = find(main.findViewById(R.id.mal_recyclerview), main.getString(text));
        assertNotNull(main.getString(text), found);
        // Returns the parent, which is the row itself, because the match is the row's text view.
        return (View) found.getParent();
    }

    private static View find(View view, String text) {
        // Searches depth-first in child order and returns the first match, or null if no view has
        // that exact text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
