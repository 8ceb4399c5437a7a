/*
 * Exercises translation history end to end: entries stored through DatabaseManager, the history
 * page of the main screen, its search box and long-press delete, and the counts and positions the
 * database keeps. store writes an Arabic-to-Chinese pair directly, and openHistory starts main and
 * moves the pager to page 1, where the history list lives. rows binds every adapter position into
 * a fresh holder, so it reads rows that were never laid out, while row searches only the attached
 * children. confirm presses the positive button of the latest dialog.
 */
package com.rennenex.translator.core.Database;

import static com.rennenex.translator.core.main.MainScreens.idle;
import static com.rennenex.translator.core.main.MainScreens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rennenex.translator.core.R;
import com.rennenex.translator.core.main.MainActivity;
import com.rennenex.translator.core.main.MainScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Set by openHistory, so tests that use main must call openHistory first.
     */
    private MainActivity main;

    /**
     * Only the texts vary; the language pair is always Arabic to Simplified Chinese.
     */
    private static void store(String from, String to) {
        FromResult fromResult = new FromResult();
        fromResult.setLanguageCode("ar");
        fromResult.setText(from);
        ToResult toResult = new ToResult();
        toResult.setLanguageCode("zh-CN");
        toResult.setText(to);
        DatabaseManager.getInstance().insertTranslation(fromResult, toResult);
    }

    private RecyclerView openHistory() throws Exception {
        main = MainScreens.open(MainScreens.launcher()).get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Idles half a second so the history page loads its list before the list is returned.
        idle(Duration.ofMillis(500));
        return main.findViewById(R.id.history_drag_list_view);
    }

    /** The source texts of the history rows, top first (ad rows left out), as the list binds them. */
    private static List<String> rows(RecyclerView list) {
        // Idles first so that filtering or reloads posted to the main thread finish before the
        // count is read.
        idle(Duration.ofMillis(100));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder per position reads rows whether or not the RecyclerView has laid them
            // out; ad rows have no from_text and are skipped.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView from = holder.itemView.findViewById(R.id.from_text);
            if (from != null) texts.add(from.getText().toString());
        }
        return texts;
    }

    /**
     * Looks only at attached children, so the row must be on screen; fails the test if no row
     * matches.
     */
    private static View row(RecyclerView list, String from) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.from_text);
            if (text != null && text.getText().toString().equals(from)) return list.getChildAt(i);
        }
        throw new AssertionError("no history row for " + from);
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle(Duration.ofMillis(100));
    }

    @Test
    public void aTranslationIsStoredAndShownAtTheTopOfTheHistory() throws Exception {
        // Stored before main opens, so the new translation must appear above it.
        store("older", "older");
        RecyclerView list = openHistory();
        ((EditText) main.findViewById(R.id.enter_text)).setText("hello world");
        main.findViewById(R.id.send_image).performClick();
        // to_layout becomes visible once the translation result is shown.
        idleUntil(() -> main.findViewById(R.id.to_layout).getVisibility() == View.VISIBLE);

        // Index 0 of getFromResults is the newest entry, matching the top row of the list.
        FromResult stored = DatabaseManager.getInstance().getFromResults().get(0);
        assertEquals("hello world", stored.getText());
        String translation = ((TextView) main.findViewById(R.id.translated_text)).getText().toString();
        assertEquals(translation, stored.getTranslationResultByOrder(0).getText());
        assertEquals(List.of("hello world", "older"), rows(list));

        View row = row(list, "hello world");
        assertEquals(stored.getLanguageText(), ((TextView) row.findViewById(R.id.from_language_text)).getText().toString());
        assertEquals(translation, ((TextView) row.findViewById(R.id.to_text)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.from_flag)).getDrawable());
        assertNotNull(((ImageView) row.findViewById(R.id.to_flag)).getDrawable());
    }

    @Test
    public void theSearchBoxFiltersBySourceOrTranslationIgnoringCaseAndClearingRestoresAll() throws Exception {
        store("Good morning", "早上好");
        store("see you", "Bis BALD");
        store("thanks", "谢谢");
        RecyclerView list = openHistory();
        EditText search = main.findViewById(R.id.enter_search_history);

        // "MORNING" matches the source "Good morning" regardless of case, and "bald" matches only
        // the translation "Bis BALD".
        search.setText("MORNING");
        assertEquals(List.of("Good morning"), rows(list));
        search.setText("bald");
        assertEquals(List.of("see you"), rows(list));
        main.findViewById(R.id.close_search_image).performClick();
        // Clearing the search brings back all three entries, newest first.
        assertEquals(List.of("thanks", "see you", "Good morning"), rows(list));
    }

    @Test
    public void aLongPressAsksAndDeletesThatEntryWithItsTranslation() throws Exception {
        store("keep", "keep");
        store("drop", "drop");
        RecyclerView list = openHistory();
        // The entry stored last, "drop", is the newest, so it sits at index 0.
        Long dropId = DatabaseManager.getInstance().getFromResults().get(0).getId();

        row(list, "drop").findViewById(R.id.history_item_layout).performLongClick();
        confirm();

        assertEquals(List.of("keep"), rows(list));
        assertEquals(1, DatabaseManager.getInstance().getFromResults().size());
        // A separate session on the same "translation-db" confirms that no ToResult row still
        // points at the deleted entry.
        DaoSession session = new DaoMaster(new DaoMaster.DevOpenHelper(
                RuntimeEnvironment.getApplication(), "translation-db").getWritableDb()).newSession();
        assertNull(session.getToResultDao().queryBuilder()
                .where(ToResultDao.Properties.FromId.eq(dropId)).unique());
    }

    @Test
    public void reloadsHoldEachEntryOnceSoCountsAndNewPositionsFollowTheRows() {
        store("one", "one");
        store("two", "two");
        assertEquals(2, DatabaseManager.getInstance().getTranslationResultCount());
        // The reloads and search run before the insert, so a reload that held an entry twice would
        // throw off the new entry's position.
        DatabaseManager.getInstance().getFromResults();
        DatabaseManager.getInstance().searchResult("o");

        FromResult third = new FromResult();
        third.setLanguageCode("ar");
        third.setText("three");
        third.addToResult(new ToResult());
        DatabaseManager.getInstance().insertTranslation(third);
        // Two entries are already stored, so the new one gets position 2; this holds only if each
        // entry is counted once despite the reloads above.
        assertEquals(Long.valueOf(2), third.getListPosition());
    }
}
