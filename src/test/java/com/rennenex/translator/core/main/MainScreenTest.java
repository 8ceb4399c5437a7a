/*
 * Checks the main screen as a user first sees it after a launcher start or a text share. The tests
 * cover the three tabs and their pager, the translator page's languages, input, result card and
 * rotating premium card, and where shared text lands. Each test opens the screen through
 * MainScreens.open, which passes through the splash, and the policy screen on a first start,
 * before the main screen. The main looper is then advanced with idle so scrolls, fades and timed
 * rotations run. The back-key checks contrast the two ways in: after a launcher start the screen
 * keeps running, after a share it finishes.
 */
package com.rennenex.translator.core.main;

import static com.rennenex.translator.core.main.MainScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rennenex.translator.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainScreenShowsThreeTabsWithIconsAndTitlesAndSwitchesPages() throws Exception {
        MainActivity main = MainScreens.open(MainScreens.launcher()).get();
        // Not opened by a share: the field stays empty and back does not close the screen at once.
        assertEquals("", ((EditText) main.findViewById(R.id.enter_text)).getText().toString());
        // Only a key-down event is sent; after a launcher start that alone must not finish the
        // screen.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_pager);

        // Titles and icons are listed in tab order, so index i of each array must match tab i.
        int[] titles = {R.string.translator_tab, R.string.tab_history, R.string.tab_settings};
        int[] icons = {R.drawable.ic_translate_24dp, R.drawable.ic_restore_24dp, R.drawable.ic_reorder_white_24dp};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(main.getString(titles[i]), ((TextView) tab.findViewById(R.id.tab_title_text)).getText().toString());
            ImageView icon = tab.findViewById(R.id.tab_icon);
            // The drawable's shadow records the resource id it was created from, so each icon is
            // compared by id.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(0, pager.getCurrentItem());

        tabs.getTabAt(2).select();
        // 500 ms of looper time lets the pager's scroll settle before its current item is read.
        idle(Duration.ofMillis(500));
        assertEquals(2, pager.getCurrentItem());

        // A swipe lands on a page, and the tab follows it.
        pager.setCurrentItem(1);
        idle(Duration.ofMillis(500));
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void translatorPageShowsLanguagesInputResultCardAndRotatingPremiumCard() throws Exception {
        MainActivity main = MainScreens.open(MainScreens.launcher()).get();
        View spinner = main.findViewById(R.id.language_spinner_container);

        TextView from = spinner.findViewById(R.id.from_language_text);
        TextView to = spinner.findViewById(R.id.to_language_text);
        assertFalse(from.getText().toString().isEmpty());
        assertFalse(to.getText().toString().isEmpty());
        // The source and target languages must differ.
        assertNotEquals(from.getText().toString(), to.getText().toString());
        assertNotNull(((ImageView) spinner.findViewById(R.id.from_flag_image)).getDrawable());
        assertNotNull(((ImageView) spinner.findViewById(R.id.to_flag_image)).getDrawable());
        // The spinner also labels the input with the source language and its flag.
        assertNotNull(((ImageView) main.findViewById(R.id.flagTextFrom)).getDrawable());
        assertNotNull(((ImageView) main.findViewById(R.id.flagTextTo)).getDrawable());

        for (int id : new int[]{R.id.enter_text, R.id.mic_image, R.id.send_image, R.id.clear_text_image}) {
            assertTrue(main.findViewById(id).isShown());
        }
        // The result card waits for a translation; in it the speaker shows and stop waits for playback.
        assertEquals(View.GONE, main.findViewById(R.id.to_layout).getVisibility());
        for (int id : new int[]{R.id.to_speaker_image, R.id.copy_image, R.id.share_image}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        // INVISIBLE rather than GONE, so the stop icon keeps its space in the card until playback.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.to_stop_image).getVisibility());

        View card = main.findViewById(R.id.premium_card_view);
        View button = main.findViewById(R.id.go_premium_right_button_layout);
        View info = main.findViewById(R.id.go_premium_info_layout);
        View trial = main.findViewById(R.id.try_free_premium_layout);
        assertTrue(card.isShown());
        // At start the go-premium button is fully opaque.
        assertEquals(1f, button.getAlpha(), 0f);
        // Each state holds for 4500 ms, and the extra 1000 ms covers the fade. After it the button
        // is at alpha 0 and the info layout at 1. Each further 4500 ms moves one step, to the
        // trial layout and then back to the button, so the rotation has three states.
        idle(Duration.ofMillis(4500 + 1000));
        assertEquals(0f, button.getAlpha(), 0f);
        assertEquals(1f, info.getAlpha(), 0f);
        idle(Duration.ofMillis(4500));
        assertEquals(1f, trial.getAlpha(), 0f);
        idle(Duration.ofMillis(4500));
        assertEquals(1f, button.getAlpha(), 0f);
    }

    @Test
    public void sharedTextReachesTheTranslatorFieldAndBackClosesThatScreen() throws Exception {
        // The share is resolved through the manifest and passes through the splash, so the text
        // must survive the hand-off to MainActivity.
        MainActivity main = MainScreens.open(MainScreens.shared(Intent.ACTION_SEND, Intent.EXTRA_TEXT, "مرحبا بالعالم")).get();

        assertEquals("مرحبا بالعالم", ((EditText) main.findViewById(R.id.enter_text)).getText().toString());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // When the screen was opened by a share, one back press finishes it, unlike after a
        // launcher start.
        assertTrue(main.isFinishing());
    }

    @Test
    public void processTextIsTakenLikeASharedText() throws Exception {
        // ACTION_PROCESS_TEXT carries its text in EXTRA_PROCESS_TEXT, yet the text must reach the
        // same input field as a share.
        MainActivity main = MainScreens.open(MainScreens.shared(Intent.ACTION_PROCESS_TEXT, Intent.EXTRA_PROCESS_TEXT, "你好")).get();

        assertEquals("你好", ((EditText) main.findViewById(R.id.enter_text)).getText().toString());
    }
}
